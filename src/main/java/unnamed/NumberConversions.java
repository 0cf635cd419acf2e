package unnamed;

/** Number narrowing that refuses values out of range. */
public final class NumberConversions {
    private NumberConversions() {}

    public static int toInt(long value) {
        return Math.toIntExact(value);
    }
}
