/*
 * Message type holding one string, value, that starts empty rather than null. Class loading
 * registers the default instance, and dynamicMethod serves instances, builders, field info and a
 * parser that is created once and then reused.
 */
package unnamed;

public final class TitleMessage extends Message<TitleMessage, MessageBuilder> implements MessageOrBuilder {
    public String value = "";
    public static final TitleMessage DEFAULT_INSTANCE = new TitleMessage();
    private static volatile Parser<TitleMessage> PARSER;

    private TitleMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A one-entry info array, matching the single field.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "" });
            case 3:
                return new TitleMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading into a local first means the usual path touches the volatile field once
                // and returns without locking.
                Parser<TitleMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TitleMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Reached for codes with no case, for example 2.
        return null;
    }

    static {
        Message.registerDefaultInstance(
                TitleMessage.class, DEFAULT_INSTANCE);
    }
}
