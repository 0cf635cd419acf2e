/*
 * Holds an int flag word and two long stamps, plus a presence word, for one message type, and
 * passes three empty-string entries to newMessageInfo. dynamicMethod answers the base class's
 * generic requests. The static block creates and registers the default instance they are built
 * from.
 */
package unnamed;

public final class TimestampPair extends ProtoMessage2<TimestampPair, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<TimestampPair> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final TimestampPair DEFAULT_INSTANCE;

    private TimestampPair() {
    }

    public int flags;
    public long startStamp;
    public long endStamp;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // For example, method 5 lands on case 4 and returns a builder seeded with
        // DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        ""
                });
            case 3:
                return new TimestampPair();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TimestampPair> parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock catches a parser that another thread
                    // published while this one waited.
                    synchronized (TimestampPair.class) {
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

    static {
        TimestampPair defaultInstance = new TimestampPair();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(TimestampPair.class, DEFAULT_INSTANCE);
    }
}
