/*
 * Serves a layer frame's message type to ProtoMessage2 through dynamicMethod: its default
 * instance, fresh instances, builders, message info and one shared parser made on first demand.
 */
package unnamed;

/** A layer's frame: size, origin offset and position. */
public final class Transform extends ProtoMessage2<Transform, MessageBuilder> implements MessageOrBuilder {
    public static final Transform DEFAULT_INSTANCE = new Transform();
    /**
     * Volatile so a parser stored under the class lock is seen fully built by threads that read it
     * without the lock.
     */
    private static volatile Parser<Transform> PARSER;
    public float width;
    public float height;
    public Size3 origin;
    public Point position;

    static {
        ProtoMessage2.registerDefaultInstance(Transform.class, DEFAULT_INSTANCE);
    }

    private Transform() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The action is method minus one: method 7 gives case 6, the parser, while method 2 gives
        // case 1, which falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Transform();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Transform> parser = PARSER;
                if (parser == null) {
                    // The second read under the lock keeps two racing threads from storing
                    // different parsers.
                    synchronized (Transform.class) {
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
