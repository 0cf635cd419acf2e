package unnamed;

import java.util.function.Supplier;

/** The network metric flag. The app reads no server flags, so each gives its default. */
public final class NetworkFlags {
    private static final NetworkFlags VALUES = new NetworkFlags();
    public static final Supplier<NetworkFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig networkConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
