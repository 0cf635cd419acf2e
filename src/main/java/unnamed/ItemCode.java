/*
 * Wraps the single code a logged item resolved to in a protobuf-style message. The static block
 * registers the shared default instance, and the base class reaches instances, builders and the
 * parser through dynamicMethod by operation number.
 */
package unnamed;

/** The code a logged item resolved to (NamedItem.record.kind). */
public final class ItemCode extends ProtoMessage2<ItemCode, MessageBuilder> implements MessageOrBuilder {
    public static final ItemCode DEFAULT_INSTANCE = new ItemCode();
    private static volatile Parser<ItemCode> PARSER;
    public int fieldBits;
    public int code;

    static {
        ProtoMessage2.registerDefaultInstance(ItemCode.class, DEFAULT_INSTANCE);
    }

    private ItemCode() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation numbers are shifted down by one: 1 gives the byte 1, 4 a fresh instance and 7
        // the parser, while 2 and unknown numbers fall to default and give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemCode();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemCode> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemCode.class) {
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
