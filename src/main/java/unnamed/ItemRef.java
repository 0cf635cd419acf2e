/*
 * Holds a failed item's id in the protobuf-style message that ItemRecord.reference points to. Its
 * default instance is registered when the class loads, and dynamicMethod hands the base class new
 * instances, builders and a parser made once and shared.
 */
package unnamed;

/** The logged reference of a failed item: its id. */
public final class ItemRef extends ProtoMessage2<ItemRef, MessageBuilder> implements MessageOrBuilder {
    public static final ItemRef DEFAULT_INSTANCE = new ItemRef();
    private static volatile Parser<ItemRef> PARSER;
    public int fieldBits;
    /**
     * Starts as the empty string, never null, so an unset id reads as empty.
     */
    public String id = "";

    static {
        ProtoMessage2.registerDefaultInstance(ItemRef.class, DEFAULT_INSTANCE);
    }

    private ItemRef() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases are numbered one below the operation, so operation 6 returns DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemRef();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemRef> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemRef.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
