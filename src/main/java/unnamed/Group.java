/*
 * Keeps a design layer as a message. dynamicMethod maps the runtime's codes to a new instance, a
 * builder, the default instance registered at class load, or a parser made once and then reused.
 */
package unnamed;

/** An inspectable design layer: its ids, label, layer kind, frame and component properties. */
public final class Group extends ProtoMessage2<Group, MessageBuilder> implements MessageOrBuilder {
    public static final Group DEFAULT_INSTANCE = new Group();
    private static volatile Parser<Group> PARSER;
    public String name = "";
    public String description = "";
    public String label = "";
    public int kind;
    public Transform origin;
    public ProtoList<Element> elements = (ProtoList<Element>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(Group.class, DEFAULT_INSTANCE);
    }

    private Group() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted by one, so case 3 answers code 4 with a new instance and case 6
        // answers code 7 with the parser; code 2 and unknown codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Group();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: once a parser exists, the volatile read lets calls skip the
                // lock, and the reread under the class lock stops racing threads from each storing
                // their own.
                Parser<Group> parser = PARSER;
                if (parser == null) {
                    synchronized (Group.class) {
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
