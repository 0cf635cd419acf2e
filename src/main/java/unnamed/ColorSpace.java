/*
 * Protobuf-lite wrapper around a single float, used for a colour's alpha, so the message being
 * absent can be told apart from a value of 0. The default instance is built and registered in the
 * static block at the end of the class, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

/** A wrapped float, set or absent (a colour's alpha). */
public final class ColorSpace extends Message<ColorSpace, MessageBuilder> implements MessageOrBuilder {
    public static final ColorSpace DEFAULT;
    /**
     * Defaults to 0.0f until set.
     */
    public float value;
    private static volatile Parser<ColorSpace> PARSER;

    private ColorSpace() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Request 1 gives byte 1, 3 the message info with one field entry, 4 a new instance, 5 a
        // builder, 6 the default, 7 the parser; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT, "", new Object[]{""});
            case 3:
                return new ColorSpace();
            case 4:
                return new MessageBuilder<ColorSpace>(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                // The lock is entered only while no parser is stored, and the value is re-read
                // inside it, so exactly one parser is created.
                Parser<ColorSpace> parser = PARSER;
                if (parser == null) {
                    synchronized (ColorSpace.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT);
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
        // DEFAULT is final and assigned here before registration, so the registry and the field
        // hold the same instance.
        ColorSpace instance = new ColorSpace();
        DEFAULT = instance;
        Message.registerDefaultInstance(ColorSpace.class, instance);
    }
}
