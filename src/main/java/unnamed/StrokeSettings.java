/*
 * Holds an int kind, a Vertex origin and four floats, x, y, width and height, as a message.
 * dynamicMethod answers numbered requests from Message for info, instances, builders, the default
 * or a parser created at most once.
 */
package unnamed;

public final class StrokeSettings extends Message<StrokeSettings, MessageBuilder> implements MessageOrBuilder {
    public static final StrokeSettings DEFAULT_INSTANCE;
    public int kind;
    public Vertex origin; // the colour message that stands here as Vertex (DetailSection.addColorRow)
    public float x;
    public float y;
    public float width;
    public float height;
    private static volatile Parser<StrokeSettings> PARSER;

    private StrokeSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six entries, the same count as the instance fields above.
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StrokeSettings();
            case 4:
                return new MessageBuilder<StrokeSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                // Returned without locking once set; the volatile read guarantees a fully
                // published parser.
                return parser;
            default:
                return null;
        }
    }

    static {
        StrokeSettings instance = new StrokeSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(StrokeSettings.class, instance);
    }
}
