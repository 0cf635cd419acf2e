/*
 * Request message for updating a project: the Project2 to write plus an update mask string. It has
 * a registered default instance, builders and a lazily created parser served through a.
 */
package unnamed;

public final class UpdateProjectRequest extends GeneratedMessageLite<UpdateProjectRequest, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static UpdateProjectRequest DEFAULT_INSTANCE;
    /**
     * Left null by the constructor; only updateMask gets a starting value, the empty string.
     */
    public Project2 project;
    public String updateMask;
    private static volatile Parser<UpdateProjectRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateProjectRequest.class,
                DEFAULT_INSTANCE = new UpdateProjectRequest());
    }

    private UpdateProjectRequest() {
        updateMask = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        // Operation numbers are offset by one. a(1, x) returns 1, while a(2, x) and numbers above
        // 7 or below 1 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new UpdateProjectRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (UpdateProjectRequest.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new ParserImpl<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
