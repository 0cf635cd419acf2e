/*
 * A request message holding the comment to add. dynamicMethod gives the runtime the shared default
 * instance, new instances, builders and one lazily made parser.
 */
package unnamed;

/** Adds a comment; the comment carries its file's name in label. */
public final class CreateCommentRequest extends ProtoMessage2<CreateCommentRequest, MessageBuilder> implements MessageOrBuilder {
    public static final CreateCommentRequest DEFAULT_INSTANCE = new CreateCommentRequest();
    private static volatile Parser<CreateCommentRequest> PARSER;
    /**
     * Null until set, so a new instance carries no comment.
     */
    public Sheet comment;

    static {
        ProtoMessage2.registerDefaultInstance(CreateCommentRequest.class, DEFAULT_INSTANCE);
    }

    private CreateCommentRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The case is the operation number minus one, and numbers other than 1 and 3 to 7 return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CreateCommentRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CreateCommentRequest> parser = PARSER;
                if (parser == null) {
                    // The class lock and a second read of the volatile field mean only one parser
                    // is kept, even if threads race here.
                    synchronized (CreateCommentRequest.class) {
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
