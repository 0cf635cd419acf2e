/*
 * Holds two floats as a message with the same hooks as the other messages here: a default instance
 * registered at class load, a private constructor so new instances come only from that code, and a
 * parser made once and shared.
 */
package unnamed;

/** A frame's origin: its offset from the left (width) and from the top (height). */
public final class Size3 extends ProtoMessage2<Size3, MessageBuilder> implements MessageOrBuilder {
    public static final Size3 DEFAULT_INSTANCE = new Size3();
    private static volatile Parser<Size3> PARSER;
    /**
     * Both offsets start at 0, so the default instance sits at the top-left.
     */
    public float width;
    public float height;

    static {
        ProtoMessage2.registerDefaultInstance(Size3.class, DEFAULT_INSTANCE);
    }

    private Size3() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The code is shifted down by one before the cases are matched; unlisted codes return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Size3();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while no parser exists, and the check is repeated inside
                // it so that a single parser is ever stored.
                Parser<Size3> parser = PARSER;
                if (parser == null) {
                    synchronized (Size3.class) {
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
