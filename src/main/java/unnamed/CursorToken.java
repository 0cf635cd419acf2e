/*
 * A single-field message wrapping a cursor string, empty by default. The class registers its one
 * DEFAULT_INSTANCE when it loads and exposes the usual dynamicMethod hooks. These include a parser
 * created once and cached in a volatile static field.
 */
package unnamed;

public final class CursorToken extends ProtoMessage2<CursorToken, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<CursorToken> PARSER;
    public static final CursorToken DEFAULT_INSTANCE = new CursorToken();
    /**
     * Initialized to the empty string rather than null, so reading a fresh or default message
     * gives a non-null value.
     */
    public String cursor = "";

    private CursorToken() {
    }

    static {
        ProtoMessage2.registerDefault(CursorToken.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CursorToken();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CursorToken> parser = PARSER;
                if (parser == null) {
                    synchronized (CursorToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
