package unnamed;

import java.util.function.Supplier;

/** Whether a disabled people cache still answers through the fallback executors. */
public final class FallbackFlags {
    private static final FallbackFlags VALUES = new FallbackFlags();
    public static final Supplier<FallbackFlags> INSTANCE = () -> VALUES;

    public final boolean enableFallbackExecutor() {
        return true;
    }
}
