/*
 * Combines an int kind, an Object payload, a Bounds position, an int order starting at 0 and a
 * list of Item2 items into one message. dynamicMethod serves info, new instances, builders, the
 * default and a lazily built parser.
 */
package unnamed;

public final class Layer extends Message<Layer, MessageBuilder> implements MessageOrBuilder {
    public static final Layer DEFAULT_INSTANCE;
    public int kind;
    public Object payload;
    public Bounds position;
    public int order = 0;
    public ImmutableList2<Item2> items;
    private static volatile Parser<Layer> PARSER;

    private Layer() {
        // Points items at the shared EmptyList.EMPTY so it is never null on a new Layer, the
        // default included; the raw ImmutableList2 cast bridges from EMPTY's EmptyList<Object>
        // type.
        this.items = (ImmutableList2<Item2>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five strings, one per instance field, then Item2.class, which is also the
                // element type of items.
                Object[] objects = new Object[]{"", "", "", "", "", Item2.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Layer();
            case 4:
                return new MessageBuilder<Layer>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Layer.class) {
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
        Layer instance = new Layer();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Layer.class, instance);
    }
}
