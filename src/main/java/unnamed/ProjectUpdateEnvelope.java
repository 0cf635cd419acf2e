/*
 * Update message pairing a Collaborator2 value named project with an update mask string. It is set
 * up with a registered default instance and the runtime hook a.
 */
package unnamed;

public final class ProjectUpdateEnvelope extends GeneratedMessageLite<ProjectUpdateEnvelope, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ProjectUpdateEnvelope DEFAULT_INSTANCE;
    /**
     * Not set by the constructor, so it is null on new instances and on the default instance until
     * it is assigned.
     */
    public Collaborator2 project;
    public String updateMask;
    private static volatile Parser<ProjectUpdateEnvelope> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProjectUpdateEnvelope.class,
                DEFAULT_INSTANCE = new ProjectUpdateEnvelope());
    }

    private ProjectUpdateEnvelope() {
        updateMask = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProjectUpdateEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                // The volatile field is read once without locking. The re-read under the class
                // lock means racing first callers share a single ParserImpl.
                if ((parser = PARSER) == null) {
                    synchronized (ProjectUpdateEnvelope.class) {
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
