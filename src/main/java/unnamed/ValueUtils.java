/*
 * Null-tolerant equality test for values that may be null.
 */
package unnamed;

public final class ValueUtils {
    /** Equal, or both null. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    private ValueUtils() {
    }
}
