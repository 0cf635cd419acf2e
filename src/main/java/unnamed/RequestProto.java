/*
 * Message carrying a type, timestamp, id, count, status, a OneofProto payload, a presence int,
 * Bounds and a flag. dispatch is the single entry point through which the base class gets its
 * schema, new instances, builders, the default and the parser.
 */
package unnamed;

public final class RequestProto extends ProtoMessage2<RequestProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<RequestProto> parser;
    public static final RequestProto DEFAULT_INSTANCE = new RequestProto();
    public int type;
    public long timestamp;
    /**
     * Only id has an initializer; the other fields take Java defaults, which are 0, false, or null
     * for the message-typed payload and bounds.
     */
    public String id = "";
    public int count;
    public int status;
    public OneofProto payload;
    // A people-picker chip request: its bounds (bit 1) and whether its position was new (bit 4).
    public int presence;
    public Bounds bounds;
    public boolean flag;

    static {
        // Registers the default with the base class when RequestProto first loads, after
        // DEFAULT_INSTANCE has been constructed.
        ProtoMessage2.registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    private RequestProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new RequestProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = RequestProto.parser;
                if (parser == null) {
                    synchronized (RequestProto.class) {
                        parser = RequestProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            RequestProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
