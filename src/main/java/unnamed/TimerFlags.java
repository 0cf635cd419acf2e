package unnamed;

import java.util.function.Supplier;

/** The timer metric flag. The app reads no server flags, so it gives its default. */
public final class TimerFlags {
    private static final TimerFlags VALUES = new TimerFlags();
    public static final Supplier<TimerFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig timerConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
