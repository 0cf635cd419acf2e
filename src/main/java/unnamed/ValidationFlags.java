package unnamed;

/** Off: addresses are checked against the platform pattern as well. */
public final class ValidationFlags {
    public static boolean useCustomValidation() {
        return false;
    }

    private ValidationFlags() {
    }
}
