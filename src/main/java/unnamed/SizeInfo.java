/*
 * Holds a width and height as two ints for one message type and passes two empty-string entries to
 * newMessageInfo; ItemConfig names this class in its own object array. dynamicMethod answers
 * generic requests from the registered default instance.
 */
package unnamed;

public final class SizeInfo extends ProtoMessage2<SizeInfo, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SizeInfo> PARSER;
    public static final SizeInfo DEFAULT_INSTANCE;

    private SizeInfo() {
    }

    public int width;
    public int height;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 6 returns the DEFAULT_INSTANCE field itself, and method 4 returns a new instance
        // whose fields are zero.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        ""
                });
            case 3:
                return new SizeInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SizeInfo> parser = PARSER;
                if (parser == null) {
                    // The lock and the re-read make the first concurrent callers agree on a single
                    // parser object.
                    synchronized (SizeInfo.class) {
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

    static {
        SizeInfo defaultInstance = new SizeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(SizeInfo.class, DEFAULT_INSTANCE);
    }
}
