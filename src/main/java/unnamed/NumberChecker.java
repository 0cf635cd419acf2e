/*
 * Returns value minus one as decimal text (5 gives 4, Integer.MIN_VALUE wraps to
 * Integer.MAX_VALUE) and throws NullPointerException for zero.
 */
package unnamed;

public final class NumberChecker {
    public static String toDisplayString(int value) {
        return Integer.toString(value - 1);
    }

    public static void requireNonZero(int value) {
        if (value == 0) {
            throw null;
        }
    }
}
