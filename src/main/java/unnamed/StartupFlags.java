package unnamed;

import java.util.function.Supplier;

/** The startup metric's flags, at their defaults: off, with an empty allowlist and empty configs. */
public final class StartupFlags extends AllowlistFlags {
    private static final StartupFlags VALUES = new StartupFlags();
    public static final Supplier<StartupFlags> INSTANCE = () -> VALUES;

    public final boolean isEnabled(FlagContext context) {
        return false;
    }

    public final ProtoConfig startupConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }

    public final ProtoConfig startupSettings(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
