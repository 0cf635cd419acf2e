/*
 * Holds an int flags value and four float edge values as public, mutable fields on a ProtoMessage2
 * subclass, and answers numbered requests through dynamicMethod with a byte, message info, a new
 * instance, a builder, the shared default or a parser. The shared default is built and registered
 * during class initialisation, and the builders and parser handed out are made over that default.
 */
package unnamed;

public final class BlurSettings extends ProtoMessage2<BlurSettings, MessageBuilder> implements MessageOrBuilder {
    /**
     * Null until the first parser request fills it; volatile so that a thread reading it outside
     * the lock sees a fully built parser.
     */
    private static volatile Parser<BlurSettings> PARSER;

    public static final BlurSettings DEFAULT_INSTANCE = new BlurSettings();

    public int flags;
    public float left;
    public float right;
    public float bottom;
    public float top;

    private BlurSettings() {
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
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new BlurSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<BlurSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (BlurSettings.class) {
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
        registerDefaultInstance(BlurSettings.class, DEFAULT_INSTANCE);
    }
}
