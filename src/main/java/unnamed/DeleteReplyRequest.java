package unnamed;

/** Asks to delete the named reply. */
public final class DeleteReplyRequest extends ProtoMessage2<DeleteReplyRequest, MessageBuilder> implements MessageOrBuilder {
    public static final DeleteReplyRequest DEFAULT_INSTANCE = new DeleteReplyRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(DeleteReplyRequest.class, DEFAULT_INSTANCE);
    }

    private DeleteReplyRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new DeleteReplyRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
