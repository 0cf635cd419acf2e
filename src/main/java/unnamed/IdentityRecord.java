package unnamed;

/** A reference of a license info as the server sends it: names and the region it belongs to. */
public final class IdentityRecord extends ProtoMessage2<IdentityRecord, MessageBuilder> implements MessageOrBuilder {
    public static final IdentityRecord DEFAULT_INSTANCE = new IdentityRecord();
    public String displayName = "";
    public String verifiedName = "";
    public String autocorrectedName = "";
    public Region region;

    static {
        registerDefaultInstance(IdentityRecord.class, DEFAULT_INSTANCE);
    }

    private IdentityRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new IdentityRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
