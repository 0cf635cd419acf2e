/*
 * Holds an int flags value and left, right, bottom and top floats as public fields, the same field
 * set BlurSettings declares, on its own ProtoMessage2 subclass. dynamicMethod answers each
 * supported request number, and the registered default backs every builder and the parser.
 */
package unnamed;

public final class Insets extends ProtoMessage2<Insets, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Insets> PARSER;

    public static final Insets DEFAULT_INSTANCE = new Insets();

    public int flags;
    public float left;
    public float right;
    public float bottom;
    public float top;

    private Insets() {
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
                return new Insets();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Reads PARSER once without locking; only if it is null does the thread lock the class
            // and read again, so threads that race here create one ParserImpl and each returns
            // that same object.
            case 6: {
                Parser<Insets> parser = PARSER;
                if (parser == null) {
                    synchronized (Insets.class) {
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
        registerDefaultInstance(Insets.class, DEFAULT_INSTANCE);
    }
}
