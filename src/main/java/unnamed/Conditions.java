package unnamed;

/** Checks of conditions the code relies on. */
public final class Conditions {
    private Conditions() {}

    /** Fails with the message when the condition does not hold. */
    public static void verify(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
