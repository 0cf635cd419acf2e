/*
 * A message that holds one seconds value; dynamicMethod answers the runtime's numbered requests
 * with the shared default instance, new instances, builders and a parser that is built once and
 * then reused.
 */
package unnamed;

/** A point in time, in seconds (creation and source times). */
public final class StyleMessage extends ProtoMessage2<StyleMessage, MessageBuilder> implements MessageOrBuilder {
    public static final StyleMessage DEFAULT_INSTANCE = new StyleMessage();
    private static volatile Parser<StyleMessage> PARSER;
    public long seconds;

    static {
        ProtoMessage2.registerDefaultInstance(StyleMessage.class, DEFAULT_INSTANCE);
    }

    private StyleMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases are the method number minus one, so method 7 reaches case 6 and gets the parser,
        // while a number with no case, such as 2, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StyleMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StyleMessage> parser = PARSER;
                if (parser == null) {
                    // PARSER is volatile and is read again under the class lock, so two threads
                    // racing here end up publishing a single parser.
                    synchronized (StyleMessage.class) {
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
