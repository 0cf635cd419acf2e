/*
 * Message class for a caption, source and seconds, with a default instance registered at class
 * load and shared by its builder and parser.
 */
package unnamed;

/** A page's or document's meta: its caption, source and time (seconds). */
public final class Timestamp extends ProtoMessage2<Timestamp, MessageBuilder> implements MessageOrBuilder {
    public static final Timestamp DEFAULT_INSTANCE = new Timestamp();
    private static volatile Parser<Timestamp> PARSER;
    public Caption caption;
    public String source = "";
    public long seconds;

    static {
        ProtoMessage2.registerDefaultInstance(Timestamp.class, DEFAULT_INSTANCE);
    }

    private Timestamp() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Same numbering as the other messages here: case n handles method n + 1, so method 3
        // returns the message info and method 7 the parser; unlisted numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Timestamp();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created at most once: the re-check under the lock covers threads that both
                // passed the first null check.
                Parser<Timestamp> parser = PARSER;
                if (parser == null) {
                    synchronized (Timestamp.class) {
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
