/*
 * Keeps four public float fields named for the edges of a box, declared as right, bottom, top,
 * left, on a ProtoMessage2 subclass. dynamicMethod supplies the shared default, new instances,
 * builders, message info and one lazily made parser; the default is registered as the class
 * initialises.
 */
package unnamed;

public final class Color2 extends ProtoMessage2<Color2, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Color2> PARSER;

    public static final Color2 DEFAULT_INSTANCE = new Color2();

    /**
     * Like the other three floats, starts at 0.0f on every new instance, the default included.
     */
    public float right;
    public float bottom;
    public float top;
    public float left;

    private Color2() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // Builds new message info on every request 3 from DEFAULT_INSTANCE, an info string and
            // a four-entry array; nothing in this class keeps the result.
            case 2: {
                Object[] objects = new Object[]{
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
                return new Color2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Color2> parser = PARSER;
                if (parser == null) {
                    synchronized (Color2.class) {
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
        registerDefaultInstance(Color2.class, DEFAULT_INSTANCE);
    }
}
