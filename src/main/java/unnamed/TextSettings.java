/*
 * Holds twelve fields in one message: fontFamily, fillColor and strokeColor strings, floats
 * opacity, blur, spread and radius, ints red, green, blue and alpha, and a Vertex offset.
 * dynamicMethod serves info, instances, builders, the default and a lazily built parser.
 */
package unnamed;

public final class TextSettings extends Message<TextSettings, MessageBuilder> implements MessageOrBuilder {
    public static final TextSettings DEFAULT_INSTANCE;
    public String fontFamily = "";
    public float opacity;
    public String fillColor = "";
    public Vertex offset; // the colour message that stands here as Vertex (DetailSection.addColorRow)
    public float blur;
    public int red;
    public float spread;
    public String strokeColor = "";
    public int green;
    public int blue;
    public float radius;
    public int alpha;
    private static volatile Parser<TextSettings> PARSER;

    /**
     * Leaves every field at its initial value, so a new instance has three empty strings, zero
     * numbers and a null offset.
     */
    private TextSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Twelve entries, one for each instance field declared above.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextSettings();
            case 4:
                return new MessageBuilder<TextSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Only one thread at a time can pass this point, and the re-read of PARSER
                    // ensures a single ParserImpl is built.
                    synchronized (TextSettings.class) {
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
        TextSettings instance = new TextSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(TextSettings.class, instance);
    }
}
