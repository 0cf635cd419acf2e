/*
 * Function whose apply performs the conversion selected by kind, one of 21 values, each fixed by a
 * constructor overload; the null array arguments only choose the overload. The conversions wrap
 * streams as present targets and pull payloads out of requests. Others turn exceptions into absent
 * or empty values, sometimes logging them, or delegate to SessionStore or OwnerDataSource. The
 * rest decode bitmaps from streams or file descriptors. The static instances let future chains
 * share one converter per kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ResultConverter implements Function {
    /**
     * Kind 20, the default branch: decodes a bitmap from a DescriptorSupplier's file descriptor.
     */
    public static final Function CHAR_BYTE_NULL = new ResultConverter((char[]) null, (byte[]) null);
    /**
     * Kind 19: calls SessionStore.getAllAccounts().
     */
    public static final Function BYTE_BYTE_NULL = new ResultConverter((byte[]) null, (byte[]) null);
    /**
     * Kind 18: calls SessionStore.getAccounts().
     */
    public static final Function FLOAT_CUBE_NULL = new ResultConverter((float[][][]) null);
    /**
     * Kind 17: decodes an InputStream into a Bitmap and closes the stream.
     */
    public static final Function BOOLEAN_CUBE_NULL = new ResultConverter((boolean[][][]) null);
    /**
     * Kind 16: maps an EmptyResult to null.
     */
    public static final Function INT_CUBE_NULL = new ResultConverter((int[][][]) null);
    /**
     * Kind 15: unwraps an AccountModelTarget with getValue().
     */
    public static final Function SHORT_CUBE_NULL = new ResultConverter((short[][][]) null);
    /**
     * Kind 14: adapts an OwnerDataSource's fetchPayloadResult() through ResultFutures.
     */
    public static final Function CHAR_CUBE_NULL = new ResultConverter((char[][][]) null);
    /**
     * Kind 13: calls an OwnerDataSource's fetchPayload().
     */
    public static final Function BYTE_CUBE_NULL = new ResultConverter((byte[][][]) null);
    /**
     * Kind 12: calls SessionStore.getAllAccounts(), the same as kind 19.
     */
    public static final Function FLOAT_MATRIX_NULL = new ResultConverter((float[][]) null);
    /**
     * Kind 11: calls SessionStore.getAccounts(), the same as kind 18.
     */
    public static final Function BOOLEAN_MATRIX_NULL = new ResultConverter((boolean[][]) null);
    /**
     * Kind 10: converts an ImmutableList2 with OwnerConverter.toOwners.
     */
    public static final Function INT_MATRIX_NULL = new ResultConverter((int[][]) null);
    /**
     * Kind 9: logs an exception and yields an empty list.
     */
    public static final Function SHORT_MATRIX_NULL = new ResultConverter((short[][]) null);
    /**
     * Kind 8: converts an ImmutableList2 with OwnerConverter.toOwners, the same as kind 10.
     */
    public static final Function CHAR_MATRIX_NULL = new ResultConverter((char[][]) null);
    /**
     * Kind 7: logs an exception and yields an empty list, the same as kind 9.
     */
    public static final Function BYTE_MATRIX_NULL = new ResultConverter((byte[][]) null);
    /**
     * Kind 4: any exception becomes the absent value; StreamFetchFunction kind 0 uses it as its
     * catch stage.
     */
    static final Function INT_ARRAY_NULL = new ResultConverter((int[]) null);
    /**
     * Kind 3: wraps a loaded InputStream as a present AccountModelTarget.
     */
    static final Function SHORT_ARRAY_NULL = new ResultConverter((short[]) null);
    /**
     * Kind 2: any exception becomes the absent value; ConditionalStreamFetcher uses it as its
     * catch stage.
     */
    static final Function CHAR_ARRAY_NULL = new ResultConverter((char[]) null);
    /**
     * Kind 1: extracts the payload from an OwnerRequest.
     */
    static final Function BYTE_ARRAY_NULL = new ResultConverter((byte[]) null);
    /**
     * Kind 0: wraps a loaded InputStream as a present AccountModelTarget, the same as kind 3.
     */
    static final Function NO_ARG_INSTANCE = new ResultConverter();
    // Selects which conversion apply() performs; set by the constructor overload used.
    private final int kind;

    /**
     * One of the two public overloads (float[] for kind 6, boolean[] for kind 5);
     * GoogleOwnersManager constructs both directly.
     */
    public ResultConverter(float[] fArr) {
        this.kind = 6;
    }

    private ResultConverter(int[] iArr) {
        this.kind = 4;
    }

    private ResultConverter(short[] sArr) {
        this.kind = 3;
    }

    public ResultConverter(boolean[] zArr) {
        this.kind = 5;
    }

    private ResultConverter(char[] cArr) {
        this.kind = 2;
    }

    private ResultConverter(byte[] bArr) {
        this.kind = 1;
    }

    private ResultConverter() {
        this.kind = 0;
    }

    private ResultConverter(byte[][] bArr) {
        this.kind = 7;
    }

    private ResultConverter(char[][] cArr) {
        this.kind = 8;
    }

    private ResultConverter(short[][] sArr) {
        this.kind = 9;
    }

    private ResultConverter(int[][] iArr) {
        this.kind = 10;
    }

    private ResultConverter(boolean[][] zArr) {
        this.kind = 11;
    }

    private ResultConverter(float[][] fArr) {
        this.kind = 12;
    }

    private ResultConverter(byte[][][] bArr) {
        this.kind = 13;
    }

    private ResultConverter(char[][][] cArr) {
        this.kind = 14;
    }

    private ResultConverter(short[][][] sArr) {
        this.kind = 15;
    }

    private ResultConverter(int[][][] iArr) {
        this.kind = 16;
    }

    private ResultConverter(boolean[][][] zArr) {
        this.kind = 17;
    }

    private ResultConverter(float[][][] fArr) {
        this.kind = 18;
    }

    private ResultConverter(byte[] bArr, byte[] bArr2) {
        this.kind = 19;
    }

    private ResultConverter(char[] cArr, byte[] bArr) {
        this.kind = 20;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = null;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 3 take the same input and produce the same result.
                return AccountModelTarget.of((InputStream) obj);
            case 1: {
                Payload2 payload = ((OwnerRequest) obj).payload;
                // A null payload becomes Payload2.DEFAULT_INSTANCE, so this kind never returns
                // null.
                return payload == null ? Payload2.DEFAULT_INSTANCE : payload;
            }
            case 2: {
                Exception exception = (Exception) obj;
                // The exception's type and message play no part; every failure maps to the same
                // absent value.
                return AbsentOptional.INSTANCE;
            }
            case 3:
                return AccountModelTarget.of((InputStream) obj);
            case 4: {
                Exception exception2 = (Exception) obj;
                return AbsentOptional.INSTANCE;
            }
            case 5: {
                // Passes the target through as given, present or absent.
                AccountModelTarget accountModelTarget = (AccountModelTarget) obj;
                accountModelTarget.isPresent();
                return accountModelTarget;
            }
            case 6:
                return (InputStream) obj;
            case 7:
                // Logs the failure with its stack trace under the tag OneGoogle, then recovers
                // with an empty list so a failed owner load reads as no owners.
                Log.e("OneGoogle", "Failed to load GoogleOwners.", (Exception) obj);
                return ImmutableList2.empty();
            case 8:
                return OwnerConverter.toOwners((ImmutableList2) obj);
            case 9:
                Log.e("OneGoogle", "Failed to load GoogleOwners.", (Exception) obj);
                return ImmutableList2.empty();
            case 10:
                return OwnerConverter.toOwners((ImmutableList2) obj);
            case 11:
                return ((SessionStore) obj).getAccounts();
            case 12:
                return ((SessionStore) obj).getAllAccounts();
            case 13:
                return ((OwnerDataSource) obj).fetchPayload();
            case 14:
                return ResultFutures.adapt(((OwnerDataSource) obj).fetchPayloadResult());
            case 15:
                return ((AccountModelTarget) obj).getValue();
            case 16: {
                EmptyResult emptyResult = (EmptyResult) obj;
                return null;
            }
            case 17: {
                InputStream inputStream = (InputStream) obj;
                // A null stream gives a null bitmap. After decoding, an IOException from close is
                // swallowed so the decoded bitmap is still returned.
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // a failure to close is ignored
                    }
                }
                return bitmap;
            }
            case 18:
                return ((SessionStore) obj).getAccounts();
            case 19:
                return ((SessionStore) obj).getAllAccounts();
            default: {
                DescriptorSupplier descriptorSupplier = (DescriptorSupplier) obj;
                int flags = DecodeOptions.flags;
                ParcelFileDescriptor descriptor = descriptorSupplier.getDescriptor();
                // A null descriptor skips decoding and yields a null bitmap.
                if (descriptor != null) {
                    try {
                        ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                        try {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } catch (Throwable th) {
                            // If decoding throws, the stream is closed first and any close failure
                            // is passed to ErrorReporter.report with the original before the
                            // original is rethrown.
                            try {
                                inputStream.close();
                            } catch (Throwable th2) {
                                ErrorReporter.report(th, th2);
                            }
                            throw th;
                        }
                        inputStream.close();
                    } catch (IOException e) {
                        // apply declares no checked exceptions, so an IOException from closing is
                        // rethrown wrapped in a RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
                return bitmap;
            }
        }
    }
}
