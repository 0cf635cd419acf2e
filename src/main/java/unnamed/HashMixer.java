package unnamed;

/** Hash helpers for open-hashing tables whose size is a power of two. */
public final class HashMixer {
    private HashMixer() {
    }

    /** Spreads a hash code's bits so the low bits, which pick the bucket, depend on all of them. */
    public static int smearedHash(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return 0x1b873593 * Integer.rotateLeft(hash * 0xcc9e2d51, 15);
    }

    /** The smallest power of two (at least 2) holding expectedEntries at a load factor of 1. */
    public static int closedTableSize(int expectedEntries) {
        int size = Integer.highestOneBit(Math.max(expectedEntries, 2));
        return expectedEntries > size ? size << 1 : size;
    }
}
