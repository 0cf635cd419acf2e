package unnamed;

/** Asks for one page of a project's collaborators. */
public final class ListCollaboratorsRequest extends ProtoMessage2<ListCollaboratorsRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ListCollaboratorsRequest DEFAULT_INSTANCE = new ListCollaboratorsRequest();
    public String name = "";
    public int pageSize;

    static {
        ProtoMessage2.registerDefaultInstance(ListCollaboratorsRequest.class, DEFAULT_INSTANCE);
    }

    private ListCollaboratorsRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new ListCollaboratorsRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
