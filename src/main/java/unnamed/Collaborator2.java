/*
 * Protobuf-lite message for one collaborator on a project: resource name, project id, permission
 * level, a notification flag, and a one-of saying whether the collaborator is a user or a group.
 * The single default instance is built in the static block at the end of the class and registered
 * there; dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

/** A project's collaborator: its resource name, project, permission level and who it is (a user or a group). */
public final class Collaborator2 extends Message<Collaborator2, MessageBuilder> implements MessageOrBuilder {
    public static final Collaborator2 DEFAULT_INSTANCE;
    public String name = "";
    public String projectId = "";
    public int permissionLevel;
    // Who the collaborator is: 2 a user (ProjectMetadata), 7 a group (CollaboratorInfo).
    public int kindCase;
    /**
     * Holds whichever message kindCase selects, so callers must check kindCase before casting.
     */
    public Object kind;
    public boolean sendNotification;
    private static volatile Parser<Collaborator2> PARSER;

    private Collaborator2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Request 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
        // default, 7 the parser; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Collaborator2();
            case 4:
                return new MessageBuilder<Collaborator2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first caller builds the parser under the class lock; the re-check inside the
                // lock makes later and racing callers return the one already stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Collaborator2.class) {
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
        // DEFAULT_INSTANCE is final and assigned only here, before registration, so the registered
        // instance and the field are the same object.
        Collaborator2 instance = new Collaborator2();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Collaborator2.class, instance);
    }
}
