package unnamed;

/** Asks to remove the named collaborator. */
public final class DeleteCollaboratorRequest extends ProtoMessage2<DeleteCollaboratorRequest, MessageBuilder> implements MessageOrBuilder {
    public static final DeleteCollaboratorRequest DEFAULT_INSTANCE = new DeleteCollaboratorRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(DeleteCollaboratorRequest.class, DEFAULT_INSTANCE);
    }

    private DeleteCollaboratorRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new DeleteCollaboratorRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
