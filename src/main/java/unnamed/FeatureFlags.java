package unnamed;

import java.util.function.Supplier;

/** People-suggestion and event-logging flags, at the values under which they do their usual work. */
public final class FeatureFlags {
    private static final FeatureFlags VALUES = new FeatureFlags();
    public static final Supplier<FeatureFlags> INSTANCE = () -> VALUES;

    /** Off: calls go to the current API, and every account is queried. */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean primaryEnabled() {
        return true;
    }

    public static boolean directInAppTypesEnabled() {
        return false;
    }

    public static boolean suppressionEnabled() {
        return true;
    }

    public final boolean callsiteLoggingEnabled() {
        return true;
    }

    public final boolean installedFlagEnabled() {
        return true;
    }

    public final boolean compatVersionEnabled() {
        return true;
    }
}
