package unnamed;

/** Asks to delete the named project. */
public final class DeleteProjectRequest extends ProtoMessage2<DeleteProjectRequest, MessageBuilder> implements MessageOrBuilder {
    public static final DeleteProjectRequest DEFAULT_INSTANCE = new DeleteProjectRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(DeleteProjectRequest.class, DEFAULT_INSTANCE);
    }

    private DeleteProjectRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new DeleteProjectRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
