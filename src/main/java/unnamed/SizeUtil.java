package unnamed;

public final class SizeUtil {
    /** The value, or the nearest int bound when it does not fit. */
    public static int clampToInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    private SizeUtil() {
    }
}
