/*
 * The proto runtime calls dynamicMethod with a method number and gets back what that number asks
 * for; the parser among these is made once, lazily, and then shared.
 */
package unnamed;

/** The caller's roles on a project (CheckPermissions answer), as Role numbers. */
public final class CheckPermissionsResponse extends ProtoMessage2<CheckPermissionsResponse, MessageBuilder> implements MessageOrBuilder {
    public static final CheckPermissionsResponse DEFAULT_INSTANCE = new CheckPermissionsResponse();
    private static volatile Parser<CheckPermissionsResponse> PARSER;
    public IntProtoList roles = ProtoIntArrayList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(CheckPermissionsResponse.class, DEFAULT_INSTANCE);
    }

    private CheckPermissionsResponse() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one puts method 4 (new instance) at case 3 and method 6 (default instance)
        // at case 5, the same numbers CheckPermissionsRequest uses; method 2 and unknown numbers
        // get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CheckPermissionsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CheckPermissionsResponse> parser = PARSER;
                // The field is checked again under the class lock so two threads never store
                // different parsers; volatile makes the stored parser visible to other threads.
                if (parser == null) {
                    synchronized (CheckPermissionsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
