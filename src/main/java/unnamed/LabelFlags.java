package unnamed;

import java.util.function.Supplier;

/** The metrics' label flags: the label (none) and its config. The app reads no server flags, so each gives its default. */
public final class LabelFlags {
    private static final LabelFlags VALUES = new LabelFlags();
    public static final Supplier<LabelFlags> INSTANCE = () -> VALUES;

    public final String label(FlagContext context) {
        return "";
    }

    public final ProtoConfig labelConfig(FlagContext context) {
        return ProtoConfig.EMPTY;
    }
}
