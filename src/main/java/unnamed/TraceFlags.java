package unnamed;

import java.util.function.Supplier;

/** The tracing metric flag. The app reads no server flags, so it gives its default. */
public final class TraceFlags {
    private static final TraceFlags VALUES = new TraceFlags();
    public static final Supplier<TraceFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig traceConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
