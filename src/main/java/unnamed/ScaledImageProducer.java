/*
 * Task that writes a copy of a content Uri image into a directory and reports through the
 * callback, either with onNext of the file Uri and then onComplete, or with onError. It resolves
 * the MIME type and display name and rejects names that leave the directory. It returns an
 * existing file as is, copies GIFs unchanged, and rejects types missing from
 * ImageFiles.COMPRESS_FORMATS. It then reads the image bounds. An image whose edges are both at
 * most 2560 px and that needs no rotation is copied unchanged. Any other image is decoded with a
 * power-of-two sample size, scaled so its longer edge is 2560, optionally rotated by its EXIF
 * matrix, and compressed at quality 90.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class ScaledImageProducer
    implements ImageTask
{
    private final File directory;
    private final Context context;
    private final Uri sourceUri;
    private final boolean rotate;

    /**
     * Same canonical-prefix check as ImageFiles uses: a "/" is appended to the base so sibling
     * directories sharing a name prefix are not accepted.
     */
    private static boolean isInsideDirectory(File directory, File file)
    {
        try {
            String base = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public ScaledImageProducer(File file, Context context1, Uri uri, boolean flag)
    {
        directory = file;
        context = context1;
        sourceUri = uri;
        rotate = flag;
    }

    @Override
    public final void execute(Callback callback)
    {
        File file = directory;
        Context context1 = context;
        Uri uri = sourceUri;
        boolean flag = rotate;
        ActivityUtils.checkArgument(true, "Max edge size must be greater than zero");
        ContentResolver contentresolver = context1.getContentResolver();
        String s = UriUtil.getMimeType(contentresolver, uri);
        // An unknown MIME type is reported through the callback; nothing is written.
        if (s == null) {
            callback.onError(new IllegalArgumentException("Unresolved MIME Type"));
            return;
        }
        // A null name throws instead of calling onError, and an empty name fails checkArgument.
        String s1 = UriUtil.getFileName(contentresolver, uri);
        if (s1 == null) {
            throw new NullPointerException();
        }
        ActivityUtils.checkArgument(s1.length() > 0);
        java.io.File file1 = new java.io.File(file, s1);
        if (!isInsideDirectory(file, file1)) {
            callback.onError(new IllegalArgumentException("Invalid file name"));
            return;
        }
        // An existing file is returned without decoding or rotating, whatever the rotate flag
        // says, so earlier output acts as a cache.
        if (file1.exists()) {
            callback.onNext(Uri.fromFile(file1));
            callback.onComplete();
            return;
        }
        // GIF is not a key in COMPRESS_FORMATS, so it is copied byte for byte before the support
        // check.
        if (s.equals("image/gif")) {
            callback.onNext(ImageFiles.copyUriToFile(context1, uri, file, s1));
            callback.onComplete();
            return;
        }
        if (!ImageFiles.COMPRESS_FORMATS.containsKey(s)) {
            StringBuilder stringBuilder = new StringBuilder("Unsupported MIME Type: ");
            stringBuilder.append(s);
            callback.onError(new IllegalArgumentException(stringBuilder.toString()));
            return;
        }
        android.graphics.BitmapFactory.Options options = null;
        InputStream inputStream = null;
        try {
            inputStream = contentresolver.openInputStream(uri);
            options = new android.graphics.BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeStream(inputStream, null, options);
            IoUtils.closeQuietly(inputStream);
        } catch (IOException e) {
            if (inputStream != null) {
                IoUtils.closeQuietly(inputStream);
                options = null;
            }
        }
        if (options == null) {
            callback.onError(new IllegalArgumentException("Unresolved bitmap dimensions"));
            return;
        }
        // A small image still falls through to a full decode when rotation is requested and the
        // EXIF matrix is not identity, because the rotation can only be applied to decoded pixels.
        if (options.outWidth <= 2560 && options.outHeight <= 2560) {
            if (flag && !ExifRotation.readRotationMatrix(context1, uri).isIdentity()) {
                flag = true;
            } else {
                callback.onNext(ImageFiles.copyUriToFile(context1, uri, file, s1));
                callback.onComplete();
                return;
            }
        }

        android.graphics.Bitmap bitmap = null;

        try {
            int k;
            int l;
            int i1;
            k = options.outHeight;
            l = options.outWidth;
            // Example: a 12000 by 8000 image halves to 6000 by 4000. Both halved edges are at
            // least 2560, so the sample size doubles to 2; at 3000 by 2000 they no longer both
            // qualify, so the image decodes at 6000 by 4000. For 6000 by 4000 the halved 3000 by
            // 2000 already fails, so the sample size stays 1.
            if (k > 2560 || l > 2560) {
                k /= 2;
                l /= 2;
                // Doubles the sample size while both halved edges still reach the limit
                for (i1 = 1; k / i1 >= 2560 && l / i1 >= 2560; i1 += i1) {

                }
            } else {
                i1 = 1;
            }

            options.inSampleSize = i1;
            options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = false;
            // i1 is reused here to hold the longer original edge; options.outWidth and outHeight
            // still hold the bounds from the first decode at this point.
            i1 = Math.max(options.outHeight, options.outWidth);
            int origWidth = options.outWidth;
            int origHeight = options.outHeight;
            double d = (double)2560 / (double)i1;
            Bitmap decoded;
            inputStream = null;
            try {
                inputStream = contentresolver.openInputStream(uri);
                decoded = android.graphics.BitmapFactory.decodeStream(inputStream, null, options);
                // The target size is computed from the original dimensions, not the sampled
                // bitmap. So 12000 by 8000 ends at roughly 2560 by 1706 whatever the sample size.
                // When the longer edge is already at most 2560, d is at least 1 and no scaling
                // happens.
                if (d < 1.0D) {
                    decoded = android.graphics.Bitmap.createScaledBitmap(decoded, (int)(d * (double)origWidth), (int)(d * (double)origHeight), true);
                }
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
            bitmap = decoded;
            if (flag) {
                Matrix matrix = ExifRotation.readRotationMatrix(context1, uri);
                if (!matrix.isIdentity()) {
                    // The rotated copy replaces the decoded bitmap, which is recycled at once; the
                    // finally block then recycles the copy.
                    android.graphics.Bitmap bitmap1 = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = bitmap1;
                }
            }
            FileOutputStream fileoutputstream = new FileOutputStream(file1);
            android.graphics.Bitmap.CompressFormat compressformat = ImageFiles.COMPRESS_FORMATS.get(s);
            android.graphics.Bitmap bitmap2 = bitmap;
            // Android's PNG encoder ignores the quality value, so 90 only affects JPEG output.
            int j1 = 90;
            try {
                bitmap2.compress(compressformat, j1, fileoutputstream);
            } finally {
                IoUtils.closeQuietly(fileoutputstream);
            }
            callback.onNext(Uri.fromFile(file1));
            callback.onComplete();
        } catch (FileNotFoundException e) {
            callback.onError(e);
            return;
        }
        finally {
            // Recycles the last bitmap after compression or after a failure, once it has been
            // assigned.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return;
    }
}
