/*
 * Holds an image's width and height as a ProtoMessage2 type: the static block registers
 * DEFAULT_INSTANCE, and dynamicMethod answers numbered requests for message info, new instances,
 * builders, the default instance and the parser.
 */
package unnamed;

/** An image's size in pixels. */
public final class BoundsMessage extends ProtoMessage2<BoundsMessage, MessageBuilder> implements MessageOrBuilder {
    public static final BoundsMessage DEFAULT_INSTANCE = new BoundsMessage();
    private static volatile Parser<BoundsMessage> PARSER;
    public int width;
    public int height;

    static {
        ProtoMessage2.registerDefaultInstance(BoundsMessage.class, DEFAULT_INSTANCE);
    }

    private BoundsMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The switch is on method minus one, so method 1 lands on case 0, while method 2 and
        // anything above 7 fall to default and get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BoundsMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read again under the class lock, so concurrent first
                // calls create only one ParserImpl.
                Parser<BoundsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BoundsMessage.class) {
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
