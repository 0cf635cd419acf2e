package unnamed;

/** An item of a license section: kind, name and, when flag bit 2 is set, an index into the group refs (kind 2) or suggestion lists (kind 3). */
public final class ItemSource extends ProtoMessage2<ItemSource, MessageBuilder> implements MessageOrBuilder {
    public static final ItemSource DEFAULT_INSTANCE = new ItemSource();
    public int flags;
    public int kind;
    public String name = "";
    public int index;

    static {
        registerDefaultInstance(ItemSource.class, DEFAULT_INSTANCE);
    }

    private ItemSource() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ItemSource();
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
