package unnamed;

/** Asks for one page of a comment's replies. */
public final class ListRepliesRequest extends ProtoMessage2<ListRepliesRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ListRepliesRequest DEFAULT_INSTANCE = new ListRepliesRequest();
    public String name = "";
    public int pageSize;

    static {
        ProtoMessage2.registerDefaultInstance(ListRepliesRequest.class, DEFAULT_INSTANCE);
    }

    private ListRepliesRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new ListRepliesRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
