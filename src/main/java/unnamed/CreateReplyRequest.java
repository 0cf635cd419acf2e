/*
 * A request message naming the parent comment and holding the reply to add to it. dynamicMethod
 * supplies the default instance, new instances, builders and one shared parser.
 */
package unnamed;

/** Adds a reply to the comment named parent. */
public final class CreateReplyRequest extends ProtoMessage2<CreateReplyRequest, MessageBuilder> implements MessageOrBuilder {
    public static final CreateReplyRequest DEFAULT_INSTANCE = new CreateReplyRequest();
    private static volatile Parser<CreateReplyRequest> PARSER;
    /**
     * Starts non-null, so it can be read before it is set without a null check; reply, by
     * contrast, stays null until set.
     */
    public String parent = "";
    public Connection reply;

    static {
        ProtoMessage2.registerDefaultInstance(CreateReplyRequest.class, DEFAULT_INSTANCE);
    }

    private CreateReplyRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation number 1 gives the byte 1, number 5 gives a builder over DEFAULT_INSTANCE, and
        // number 2 gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CreateReplyRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CreateReplyRequest> parser = PARSER;
                if (parser == null) {
                    // Read again under the lock, so a parser that another thread just stored is
                    // reused rather than replaced.
                    synchronized (CreateReplyRequest.class) {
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
