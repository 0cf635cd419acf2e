/*
 * Carries a comment and a field mask, and answers the message runtime through dynamicMethod with a
 * new instance, a builder, the default instance or a parser. The default is built by its field
 * initializer and registered by the static block, both at class load.
 */
package unnamed;

/** Changes a comment's fields named in updateMask. */
public final class CommentUpdateRequest extends ProtoMessage2<CommentUpdateRequest, MessageBuilder> implements MessageOrBuilder {
    public static final CommentUpdateRequest DEFAULT_INSTANCE = new CommentUpdateRequest();
    private static volatile Parser<CommentUpdateRequest> PARSER;
    public Sheet comment;
    public FieldMask updateMask;

    static {
        ProtoMessage2.registerDefaultInstance(CommentUpdateRequest.class, DEFAULT_INSTANCE);
    }

    private CommentUpdateRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The number is shifted down by one; number 2 has no case and, like unknown numbers,
        // yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CommentUpdateRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A volatile read, then a re-read under the lock, lets only the first caller
                // create the parser.
                Parser<CommentUpdateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CommentUpdateRequest.class) {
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
