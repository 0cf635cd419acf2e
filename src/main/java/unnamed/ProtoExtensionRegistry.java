package unnamed;

/** Another name for the (empty) extension registry, {@link jbh}. */
public final class ProtoExtensionRegistry extends jbh {
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

    public static ProtoExtensionRegistry empty() {
        return EMPTY;
    }

    public static ProtoExtensionRegistry getInstance() {
        return EMPTY;
    }
}
