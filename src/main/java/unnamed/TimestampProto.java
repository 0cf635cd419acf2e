/*
 * Message of a long timestamp and an int index, used as ResultProto.cursor; dispatch serves its
 * schema, fresh instances, builders, the default and the parser.
 */
package unnamed;

public final class TimestampProto extends ProtoMessage2<TimestampProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<TimestampProto> parser;
    public static final TimestampProto DEFAULT_INSTANCE = new TimestampProto();
    /**
     * Both fields start at zero on a new message and on the default.
     */
    public long timestamp;
    public int index;

    static {
        // Registration at class load lets the base class find the default instance;
        // DEFAULT_INSTANCE must be declared above this block.
        ProtoMessage2.registerDefaultInstance(TimestampProto.class, DEFAULT_INSTANCE);
    }

    private TimestampProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // Two entries, as many as the declared fields.
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new TimestampProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = TimestampProto.parser;
                if (parser == null) {
                    synchronized (TimestampProto.class) {
                        parser = TimestampProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            TimestampProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
