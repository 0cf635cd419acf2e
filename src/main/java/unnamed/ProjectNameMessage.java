/*
 * Message with a single name string, set up like the other messages here with a registered default
 * instance, builder and lazily made parser.
 */
package unnamed;

public final class ProjectNameMessage extends GeneratedMessageLite<ProjectNameMessage, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ProjectNameMessage DEFAULT_INSTANCE;
    public String name;
    private static volatile Parser<ProjectNameMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProjectNameMessage.class,
                DEFAULT_INSTANCE = new ProjectNameMessage());
    }

    private ProjectNameMessage() {
        // name starts empty, so the default instance carries an empty name rather than null.
        name = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProjectNameMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                // The unlocked check serves every call after the first. The locked re-check
                // ensures that only one ParserImpl is stored even if several threads arrive first
                // together.
                if ((parser = PARSER) == null) {
                    synchronized (ProjectNameMessage.class) {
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
