/*
 * Holds one sign-in event and its bit field behind a shared default instance that the static block
 * registers as soon as the class loads. dynamicMethod answers the base class's numbered requests
 * with a marker byte, message info, a new instance, a builder, that default or one lazily made
 * parser.
 */
package unnamed;

/** The envelope a sign-in event is sent in. */
public final class EventEnvelope extends ProtoMessage2<EventEnvelope, MessageBuilder> implements MessageOrBuilder {
    public static final EventEnvelope DEFAULT_INSTANCE = new EventEnvelope();
    private static volatile Parser<EventEnvelope> PARSER;
    public int bitField0;
    public LoggedEvent event;

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned here;
        // moved above its declaration, this line would register null.
        ProtoMessage2.registerDefaultInstance(EventEnvelope.class, DEFAULT_INSTANCE);
    }

    private EventEnvelope() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile field is read once into a local, and only a caller
                // that still finds it null under the class lock makes a parser, so racing threads
                // share one.
                Parser<EventEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (EventEnvelope.class) {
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
