package unnamed;

/** Asks for one page of a file's comments. */
public final class ListCommentsRequest extends ProtoMessage2<ListCommentsRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ListCommentsRequest DEFAULT_INSTANCE = new ListCommentsRequest();
    public String name = "";
    public int pageSize;

    static {
        ProtoMessage2.registerDefaultInstance(ListCommentsRequest.class, DEFAULT_INSTANCE);
    }

    private ListCommentsRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new ListCommentsRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
