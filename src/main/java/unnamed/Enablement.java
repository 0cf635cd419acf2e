/*
 * Names the metric enablement codes, checks that one was set and turns one into a display word.
 */
package unnamed;

/** Metric enablement codes: 1 default, 2 enabled, 3 disabled (0 is not a value). */
public final class Enablement {
    public static final int DEFAULT = 1;
    public static final int ENABLED = 2;
    public static final int DISABLED = 3;

    public static void check(int enablement) {
        // Zero is the unset code, so it fails as a NullPointerException.
        if (enablement == 0) {
            throw new NullPointerException("enablement not set");
        }
    }

    public static String toDisplayString(int enablement) {
        switch (enablement) {
            case DEFAULT:
                return "DEFAULT";
            case ENABLED:
                return "ENABLED";
            case DISABLED:
                return "DISABLED";
            default:
                // Any other code, zero included, prints as the word null.
                return "null";
        }
    }

    private Enablement() {
    }
}
