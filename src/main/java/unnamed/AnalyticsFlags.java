package unnamed;

import java.util.function.Supplier;

/** Analytics flags, on: screen views go to the analytics stand-in, which sends nothing. */
public final class AnalyticsFlags {
    private static final AnalyticsFlags VALUES = new AnalyticsFlags();
    public static final Supplier<AnalyticsFlags> INSTANCE = () -> VALUES;

    public final boolean isAnalyticsEnabled() {
        return true;
    }

    public final boolean isScreenViewLoggingEnabled() {
        return true;
    }
}
