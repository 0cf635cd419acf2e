// Stand-in for ExoPlayer's parsable byte array.
package unnamed;

/** A byte array read from front to back, big-endian. */
final class ParsableBytes {
    final byte[] data;
    int position;

    ParsableBytes(byte[] data) {
        this.data = data;
    }

    void skipBytes(int count) {
        position += count;
    }

    int readUnsignedInt24() {
        return (data[position++] & 0xff) << 16 | (data[position++] & 0xff) << 8 | data[position++] & 0xff;
    }

    long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | data[position++] & 0xff;
        }
        return value;
    }
}
