package unnamed;

/** Asks for one project by name. */
public final class GetProjectRequest extends ProtoMessage2<GetProjectRequest, MessageBuilder> implements MessageOrBuilder {
    public static final GetProjectRequest DEFAULT_INSTANCE = new GetProjectRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(GetProjectRequest.class, DEFAULT_INSTANCE);
    }

    private GetProjectRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new GetProjectRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
