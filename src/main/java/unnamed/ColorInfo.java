/*
 * Holds two int values and a long for one message type, with a presence word, and answers every
 * generic request from the base class through one switch in dynamicMethod. Its static block
 * creates and registers the single default instance. The builder, the parser and the
 * newMessageInfo result are all built from that instance. ConfigMessage holds one of these in
 * networkConfig.
 */
package unnamed;

public final class ColorInfo extends ProtoMessage2<ColorInfo, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ColorInfo> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final ColorInfo DEFAULT_INSTANCE;

    private ColorInfo() {
    }

    public int colorA;
    public int colorB;
    public long alpha;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases are keyed on method minus one, so method 4 hits case 3 and returns a new empty
        // instance, while method 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        FieldVerifiers.rangeVerifier,
                        ""
                });
            case 3:
                return new ColorInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ColorInfo> parser = PARSER;
                if (parser == null) {
                    // Locking and re-reading only while the field is null lets racing first
                    // callers share one parser.
                    synchronized (ColorInfo.class) {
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

    static {
        ColorInfo defaultInstance = new ColorInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(ColorInfo.class, DEFAULT_INSTANCE);
    }
}
