package unnamed;

import java.util.Collection;

/** Conversions between boxed and primitive numbers. */
public final class dhc {
    private dhc() {}

    /** The values in iteration order. */
    public static long[] k(Collection<Long> values) {
        long[] out = new long[values.size()];
        int i = 0;
        for (Long value : values) {
            out[i++] = value;
        }
        return out;
    }

    /** The value as an int; it must fit. */
    public static int m(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException("Out of range: " + value);
        }
        return result;
    }
}
