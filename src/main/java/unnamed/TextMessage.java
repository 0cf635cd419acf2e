/*
 * Message type with one string field, value, starting empty. Its static block registers
 * DEFAULT_INSTANCE with Message, and dynamicMethod answers each numbered request with the
 * initialized flag, field info, a new instance, a builder, the default instance or a shared,
 * lazily made parser.
 */
package unnamed;

public final class TextMessage extends Message<TextMessage, MessageBuilder> implements MessageOrBuilder {
    public String value = "";
    /**
     * Field order matters: this must be initialized before the static block that registers it.
     */
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private static volatile Parser<TextMessage> PARSER;

    private TextMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "" });
            case 3:
                // Never returns the shared default; each caller gets an object of its own.
                return new TextMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                TextMessage.class, DEFAULT_INSTANCE);
    }
}
