/*
 * Static argument checks that hand off to Preconditions or throw IllegalArgumentException
 * themselves.
 */
package unnamed;

/** Preconditions under the names the view and stream code uses. */
public final class ArgumentChecks extends Preconditions {
    private ArgumentChecks() {
    }

    public static <T> T checkNotNullWithMessage(T value, String message) {
        return checkNotNull(value, message);
    }

    public static void check(boolean expression, String message) {
        checkArgument(expression, message);
    }

    /**
     * Returns the value unchanged when above zero; requirePositive(0, "count") throws "count > 0
     * required but it was 0".
     */
    public static int requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
