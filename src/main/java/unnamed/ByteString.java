package unnamed;

import java.util.Arrays;

/** An immutable run of bytes held in a message field. */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    /** Bytes read for a field of {@code type}: a plain ByteString where it fits, else the subclass. */
    static ByteString forField(Class<?> type, byte[] bytes) {
        return type.isAssignableFrom(ByteString.class) ? new ByteString(bytes) : new ProtoDefaults(bytes);
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
