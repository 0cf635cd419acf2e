package unnamed;

/** Number narrowing that keeps values within range. */
public final class Numbers {
    private Numbers() {}

    /** The int nearest to the value: out-of-range values become Integer.MIN_VALUE or MAX_VALUE. */
    public static int toIntSaturated(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
