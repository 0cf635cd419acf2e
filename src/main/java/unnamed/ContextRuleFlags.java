package unnamed;

/** The variant context rules; the plain rules are used. */
public final class ContextRuleFlags {
    public static boolean isPrimaryVariantEnabled() {
        return false;
    }

    public static boolean isSecondaryVariantEnabled() {
        return false;
    }

    private ContextRuleFlags() {
    }
}
