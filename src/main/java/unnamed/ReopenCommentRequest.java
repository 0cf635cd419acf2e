package unnamed;

/** Asks to reopen the named comment. */
public final class ReopenCommentRequest extends ProtoMessage2<ReopenCommentRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ReopenCommentRequest DEFAULT_INSTANCE = new ReopenCommentRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(ReopenCommentRequest.class, DEFAULT_INSTANCE);
    }

    private ReopenCommentRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new ReopenCommentRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
