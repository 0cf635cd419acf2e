/*
 * Message holding a repeated list of Link3 entries in the field projects, with the same default
 * instance and parser setup used by the other messages here.
 */
package unnamed;

public final class ProjectBatch extends GeneratedMessageLite<ProjectBatch, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ProjectBatch DEFAULT_INSTANCE;
    public ProtoList<Link3> projects;
    private static volatile Parser<ProjectBatch> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProjectBatch.class,
                DEFAULT_INSTANCE = new ProjectBatch());
    }

    private ProjectBatch() {
        // The shared empty list is the starting value. The casts only retype it, so new instances
        // share it rather than allocating their own.
        projects = (ProtoList<Link3>) (ProtoList) ProtobufArrayList.EMPTY_LIST;
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Link3.class});
            case 3:
                return new ProjectBatch();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                // The re-read inside the lock makes concurrent first callers end up with the same
                // parser instead of each creating one.
                if ((parser = PARSER) == null) {
                    synchronized (ProjectBatch.class) {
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
