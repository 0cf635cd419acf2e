package unnamed;

/** Asks to delete the named collection. */
public final class DeleteCollectionRequest extends ProtoMessage2<DeleteCollectionRequest, MessageBuilder> implements MessageOrBuilder {
    public static final DeleteCollectionRequest DEFAULT_INSTANCE = new DeleteCollectionRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(DeleteCollectionRequest.class, DEFAULT_INSTANCE);
    }

    private DeleteCollectionRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new DeleteCollectionRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
