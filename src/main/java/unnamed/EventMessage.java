/*
 * Carries one file event's id, type, content and state number, with its strings starting non-null.
 * A default instance is registered with ProtoMessage2 at class load, and dynamicMethod serves the
 * base class that default, fresh copies, builders and a single parser made on first use.
 */
package unnamed;

/** A file's event: its id, type, content and state number. */
public final class EventMessage extends ProtoMessage2<EventMessage, MessageBuilder> implements MessageOrBuilder {
    public static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private static volatile Parser<EventMessage> PARSER;
    public String eventId = "";
    public String eventType = "";
    public String content = "";
    public int state;

    static {
        ProtoMessage2.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    private EventMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request number is shifted down by one before the switch. For example, method 1 lands
        // on case 0 and gets 1 as a byte, while method 2 and anything above 7 fall to default and
        // get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked again inside the lock so that two threads that both saw null still leave
                // a single parser in PARSER.
                Parser<EventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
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
