/*
 * A message holding one float, with a registered default instance, a factory method, and the
 * dispatch method the message runtime calls to get builders, parsers and new instances.
 */
package unnamed;

/** A single float (a fraction, e.g. a playback position or an opacity). */
public final class Vector extends ProtoMessage2<Vector, MessageBuilder> implements MessageOrBuilder {
    public static final Vector DEFAULT_INSTANCE = new Vector();
    private static volatile Parser<Vector> PARSER;
    public float value;

    static {
        ProtoMessage2.registerDefaultInstance(Vector.class, DEFAULT_INSTANCE);
    }

    private Vector() {
    }

    /**
     * Starts from the default instance's builder and writes the field straight into the builder's
     * instance before building, so of(0.5f) gives a message whose value is 0.5.
     */
    public static Vector of(float value) {
        MessageBuilder<Vector> builder = DEFAULT_INSTANCE.newBuilder();
        builder.instance.value = value;
        return builder.build();
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The selector is shifted down by one, so method 1 lands on case 0, and selectors without
        // a case, such as 2, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Vector();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then read again under the class lock, so only
                // one ParserImpl is created and published even when threads race here.
                Parser<Vector> parser = PARSER;
                if (parser == null) {
                    synchronized (Vector.class) {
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
