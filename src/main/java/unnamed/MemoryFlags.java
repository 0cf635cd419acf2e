package unnamed;

import java.util.function.Supplier;

/** The memory metric's flags. The app reads no server flags, so each gives its default. */
public final class MemoryFlags {
    private static final MemoryFlags VALUES = new MemoryFlags();
    public static final Supplier<MemoryFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig memorySettings(FlagContext context) {
        return ProtoConfig.EMPTY;
    }

    public final ProtoConfig memoryLimits(FlagContext context) {
        return ProtoConfig.EMPTY;
    }

    public final ProtoConfig memoryConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }

    public final FlagConfig debugMemoryConfig(FlagContext context) {
        return FlagConfig.OFF;
    }
}
