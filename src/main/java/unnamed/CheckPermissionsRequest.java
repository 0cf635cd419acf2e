package unnamed;

/** Asks what the user may do with the named project. */
public final class CheckPermissionsRequest extends ProtoMessage2<CheckPermissionsRequest, MessageBuilder> implements MessageOrBuilder {
    public static final CheckPermissionsRequest DEFAULT_INSTANCE = new CheckPermissionsRequest();
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(CheckPermissionsRequest.class, DEFAULT_INSTANCE);
    }

    private CheckPermissionsRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The runtime asks for a new instance (4) and the default one (6); it makes builders itself.
        return method == 4 ? new CheckPermissionsRequest() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
