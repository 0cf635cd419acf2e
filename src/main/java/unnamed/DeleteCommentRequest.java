package unnamed;

/** Asks to delete the named comment. */
public final class DeleteCommentRequest extends ProtoMessage2<DeleteCommentRequest, MessageBuilder> implements MessageOrBuilder {
    public static final DeleteCommentRequest DEFAULT_INSTANCE = new DeleteCommentRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(DeleteCommentRequest.class, DEFAULT_INSTANCE);
    }

    private DeleteCommentRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new DeleteCommentRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
