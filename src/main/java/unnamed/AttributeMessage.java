/*
 * AttributeMessage holds three strings (sort key, text, value); dynamicMethod gives the message
 * runtime a fresh instance, a builder, the default instance or a lazily made parser, chosen by
 * request number.
 */
package unnamed;

/** A file's attributes: its sort key, label text and value. */
public final class AttributeMessage extends ProtoMessage2<AttributeMessage, MessageBuilder> implements MessageOrBuilder {
    public static final AttributeMessage DEFAULT_INSTANCE = new AttributeMessage();
    private static volatile Parser<AttributeMessage> PARSER;
    public String sortKey = "";
    public String text = "";
    public String value = "";

    static {
        // Registers the default instance once, at class load.
        ProtoMessage2.registerDefaultInstance(AttributeMessage.class, DEFAULT_INSTANCE);
    }

    private AttributeMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one maps method 1 to case 0, which returns byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AttributeMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying PARSER to a local means the fast path reads the volatile field only
                // once; the second read under the lock stops two threads from both storing a
                // parser.
                Parser<AttributeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AttributeMessage.class) {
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
