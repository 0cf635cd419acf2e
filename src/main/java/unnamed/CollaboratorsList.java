/*
 * Protobuf-lite message listing a project's collaborators as a repeated Collaborator2. One
 * instance is built in the static block at the end of the class and serves as both the registered
 * default and EMPTY, so both names point to an object with no collaborators. dynamicMethod answers
 * the runtime's numbered requests.
 */
package unnamed;

/** The collaborators of a project, as the server lists them. */
public final class CollaboratorsList extends Message<CollaboratorsList, MessageBuilder> implements MessageOrBuilder {
    public static final CollaboratorsList DEFAULT_INSTANCE;
    // What callers use when there is no server to ask: no collaborators.
    public static final CollaboratorsList EMPTY;
    /**
     * New instances share the empty list until collaborators are added.
     */
    public ProtoList<Collaborator2> collaborators = (ProtoList<Collaborator2>) (ProtoList) EmptyList.EMPTY;
    private static volatile Parser<CollaboratorsList> PARSER;

    private CollaboratorsList() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Request 1 gives byte 1, 3 the message info, which names Collaborator2 as the element
        // class of the repeated field, 4 a new instance, 5 a builder, 6 the default, 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", Collaborator2.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CollaboratorsList();
            case 4:
                return new MessageBuilder<CollaboratorsList>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: null is checked before and again after
                // taking the class lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CollaboratorsList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        CollaboratorsList instance = new CollaboratorsList();
        DEFAULT_INSTANCE = instance;
        // EMPTY is the same object as DEFAULT_INSTANCE, so comparing a list with either by
        // reference gives the same answer.
        EMPTY = instance;
        Message.registerDefaultInstance(CollaboratorsList.class, instance);
    }
}
