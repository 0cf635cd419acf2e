/*
 * Holds one colour message's fields and answers the message runtime through dynamicMethod. By
 * dispatch number that method hands back a new instance, a builder, the shared default or a lazily
 * built parser. The static block creates and registers that default at class load.
 */
package unnamed;

/** A colour: red, green and blue from 0 to 1, and an optional alpha. */
public final class ColorValue extends Message<ColorValue, MessageBuilder> implements MessageOrBuilder {
    public static final ColorValue DEFAULT;
    public float red;
    public float green;
    public float blue;
    public ColorSpace alpha;
    private static volatile Parser<ColorValue> PARSER;

    private ColorValue() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // The number is shifted down by one, so numbers 1 and 3 to 7 map to cases 0 and 2 to 6.
        // Number 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT, "", new Object[]{"", "", "", ""});
            case 3:
                return new ColorValue();
            case 4:
                return new MessageBuilder<ColorValue>(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                // Double-checked creation: the volatile field is re-read under the class lock, so
                // racing threads publish only one parser.
                Parser<ColorValue> parser = PARSER;
                if (parser == null) {
                    synchronized (ColorValue.class) {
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
        ColorValue instance = new ColorValue();
        DEFAULT = instance;
        Message.registerDefaultInstance(ColorValue.class, instance);
    }
}
