package unnamed;

/** Whether a cached answer can count as current for its request. */
public final class FreshnessFlags {
    public static boolean enabled() {
        return true;
    }

    private FreshnessFlags() {
    }
}
