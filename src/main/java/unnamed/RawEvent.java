/*
 * Holds an event's three strings, its status number and two optional messages; size and extra stay
 * null until set, the strings start empty and status is 0. dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;

/** A video event detail as the server sends it: name, association, description, transcoding status number, size and duration. */
public final class RawEvent extends ProtoMessage2<RawEvent, MessageBuilder> implements MessageOrBuilder {
    public static final RawEvent DEFAULT_INSTANCE = new RawEvent();
    private static volatile Parser<RawEvent> PARSER;
    public String name = "";
    public String association = "";
    public String description = "";
    public int status;
    public Size2 size;
    public ExtraMessage extra;

    static {
        ProtoMessage2.registerDefaultInstance(RawEvent.class, DEFAULT_INSTANCE);
    }

    private RawEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting 1 maps request numbers 1 to 7 onto cases 0 to 6; request 2 has no case and
        // gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RawEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local, so the common path, where the parser
                // already exists, takes no lock.
                Parser<RawEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RawEvent.class) {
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
