package unnamed;

/** Asks to mark the named comment resolved. */
public final class ResolveCommentRequest extends ProtoMessage2<ResolveCommentRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ResolveCommentRequest DEFAULT_INSTANCE = new ResolveCommentRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(ResolveCommentRequest.class, DEFAULT_INSTANCE);
    }

    private ResolveCommentRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new ResolveCommentRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
