/*
 * Pairs a reply Connection with the FieldMask naming which of its fields should change, as a
 * protobuf-style message that is created, built and parsed through dynamicMethod.
 */
package unnamed;

/** Changes a reply's fields named in updateMask. */
public final class ReplyUpdateRequest extends ProtoMessage2<ReplyUpdateRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ReplyUpdateRequest DEFAULT_INSTANCE = new ReplyUpdateRequest();
    private static volatile Parser<ReplyUpdateRequest> PARSER;
    public Connection reply;
    /**
     * Both fields stay null on a new instance until they are set.
     */
    public FieldMask updateMask;

    static {
        ProtoMessage2.registerDefaultInstance(ReplyUpdateRequest.class, DEFAULT_INSTANCE);
    }

    private ReplyUpdateRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation n is served by case n - 1, so 1 gives the byte 1, 4 a fresh instance, 6 the
        // default instance and 7 the shared parser; 2 and unlisted values give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ReplyUpdateRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ReplyUpdateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ReplyUpdateRequest.class) {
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
