package unnamed;

import java.util.function.Supplier;

/** Top-N people cache request settings. */
public final class TopNFlags {
    private static final TopNFlags VALUES = new TopNFlags();
    public static final Supplier<TopNFlags> INSTANCE = () -> VALUES;

    /** Request timeout in ms; the extended one is for type-4 requests. */
    public final long defaultLimit() {
        return 5000L;
    }

    public final long extendedLimit() {
        return 10000L;
    }

    public final boolean asyncCacheWrite() {
        return true;
    }
}
