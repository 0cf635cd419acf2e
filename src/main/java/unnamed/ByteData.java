package unnamed;

/** Byte helpers for values read from the database, where a column may hold no bytes. */
final class ByteData {
    private ByteData() {
    }

    /** A copy of bytes as a ByteString; null stays null (a stored contact with no proto bytes). */
    static ByteString copyOf(byte[] bytes) {
        return bytes == null ? null : ByteString.copyFrom(bytes);
    }
}
