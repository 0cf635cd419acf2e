package unnamed;

import java.util.function.Supplier;

/** The metrics' sampling flag. The app reads no server flags, so it gives its default. */
public final class SamplingFlags {
    private static final SamplingFlags VALUES = new SamplingFlags();
    public static final Supplier<SamplingFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig samplingConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
