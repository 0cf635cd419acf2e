/*
 * Project summary message with a name, title, description, owner email, an archived flag, an
 * avatar URL and an int status. Its default instance is registered when the class loads.
 */
package unnamed;

public final class ProjectMetadata extends GeneratedMessageLite<ProjectMetadata, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ProjectMetadata DEFAULT_INSTANCE;
    public String name;
    public String title;
    public String description;
    public String ownerEmail;
    public boolean archived;
    /**
     * Initialized at its declaration, which runs before the constructor body, so it is empty even
     * in the static default instance.
     */
    public String avatarUrl = "";
    public int status;
    private static volatile Parser<ProjectMetadata> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProjectMetadata.class,
                DEFAULT_INSTANCE = new ProjectMetadata());
    }

    /**
     * archived and status are left at false and 0.
     */
    private ProjectMetadata() {
        name = "";
        title = "";
        description = "";
        ownerEmail = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        // Operation 1 returns the constant 1. Operations 3 to 7 give the message info, a new
        // instance, a builder, the default instance and the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProjectMetadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (ProjectMetadata.class) {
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
