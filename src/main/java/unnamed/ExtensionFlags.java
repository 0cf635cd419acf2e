package unnamed;

import java.util.function.Supplier;

/** The metric extension flag. The app reads no server flags, so each gives its default. */
public final class ExtensionFlags {
    private static final ExtensionFlags VALUES = new ExtensionFlags();
    public static final Supplier<ExtensionFlags> INSTANCE = () -> VALUES;

    public final ProtoConfig extensionConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
