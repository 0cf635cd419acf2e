/*
 * Holds two float dimensions, a Size3 origin, presence bits, an element id, an event code and a
 * list of ancestor tags as public fields of one message. Instances come only from the class
 * itself: the static default, registered when the class initialises, and fresh objects handed out
 * by dynamicMethod along with builders and a lazily created parser.
 */
package unnamed;

public final class Bounds extends ProtoMessage2<Bounds, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Bounds> PARSER;

    public static final Bounds DEFAULT_INSTANCE = new Bounds();

    public float width;
    public float height;
    public Size3 origin;
    // Set when the bounds belong to a logged visual element: its tag, the event code and the tags
    // of its ancestors, with bitField0 marking elementId (1) and eventCode (4) present.
    public int bitField0;
    public int elementId;
    public int eventCode;
    /**
     * Every new Bounds holds the same ProtoIntArrayList.EMPTY object until a different list is
     * assigned, so a change made through that object would show in all instances still sharing it.
     */
    public IntProtoList ancestorTags = ProtoIntArrayList.EMPTY;

    private Bounds() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Bounds();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Bounds> parser = PARSER;
                if (parser == null) {
                    synchronized (Bounds.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(Bounds.class, DEFAULT_INSTANCE);
    }
}
