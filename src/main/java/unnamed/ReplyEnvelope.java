/*
 * Carries one Connection as a protobuf-style message. dynamicMethod answers the runtime's requests
 * for a new instance, a builder, the default instance and the parser, and DEFAULT_INSTANCE is
 * registered with ProtoMessage2 when the class loads.
 */
package unnamed;

/** The answer to ResolveComment and ReopenComment: the reply the server adds to the thread. */
public final class ReplyEnvelope extends ProtoMessage2<ReplyEnvelope, MessageBuilder> implements MessageOrBuilder {
    public static final ReplyEnvelope DEFAULT_INSTANCE = new ReplyEnvelope();
    private static volatile Parser<ReplyEnvelope> PARSER;
    public Connection connection;

    static {
        ProtoMessage2.registerDefaultInstance(ReplyEnvelope.class, DEFAULT_INSTANCE);
    }

    private ReplyEnvelope() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ReplyEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made at most once: the first check skips the lock once PARSER is
                // set, the second, under the class lock, stops two threads that both saw null from
                // each making one, and volatile lets other threads see the finished object.
                Parser<ReplyEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (ReplyEnvelope.class) {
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
