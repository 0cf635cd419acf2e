/*
 * Protobuf-lite message for a group collaborator, holding only an email. The default instance is
 * created and registered in the static block at the end of the class, and dynamicMethod answers
 * the runtime's numbered requests with instances, a builder, message info or the single shared
 * parser.
 */
package unnamed;

/** A group that collaborates on a project (Collaborator2's kind 7), known by its email. */
public final class CollaboratorInfo extends Message<CollaboratorInfo, MessageBuilder> implements MessageOrBuilder {
    public static final CollaboratorInfo DEFAULT_INSTANCE;
    /**
     * Starts as "" so an unset email is never null.
     */
    public String email = "";
    private static volatile Parser<CollaboratorInfo> PARSER;

    private CollaboratorInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // The request number is shifted down by one, so request 1 gives byte 1, 3 the message info
        // with one field entry, 4 a new instance, 5 a builder, 6 the default and 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CollaboratorInfo();
            case 4:
                return new MessageBuilder<CollaboratorInfo>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field first avoids the lock once the parser exists; the
                // second read under the lock keeps two threads from both creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CollaboratorInfo.class) {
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
        // The private constructor means this and request 4 are the only places that create
        // instances.
        CollaboratorInfo instance = new CollaboratorInfo();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(CollaboratorInfo.class, instance);
    }
}
