/*
 * Holds an integer width and height as public fields, both 0 until set, in a ProtoMessage2 message
 * whose dynamicMethod supplies the default, new instances, builders, message info and a shared
 * parser.
 */
package unnamed;

public final class Size2 extends ProtoMessage2<Size2, MessageBuilder> implements MessageOrBuilder {
    /**
     * Filled at most once, under the class lock, in case 6.
     */
    private static volatile Parser<Size2> PARSER;

    public static final Size2 DEFAULT_INSTANCE = new Size2();

    public int width;
    public int height;

    private Size2() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Size2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            // Returns the one static default, the same object each time, so a change to its public
            // fields would be seen by every caller of this request.
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Size2> parser = PARSER;
                if (parser == null) {
                    synchronized (Size2.class) {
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
        registerDefaultInstance(Size2.class, DEFAULT_INSTANCE);
    }
}
