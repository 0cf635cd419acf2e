/*
 * A message carrying a screen's name, which starts as the empty string, next to an int bitField0.
 * dynamicMethod serves instances, builders, the registered default and a parser made once.
 */
package unnamed;

/** The screen a metric was taken on. */
public final class ScreenInfo extends ProtoMessage2<ScreenInfo, MessageBuilder> implements MessageOrBuilder {
    public static final ScreenInfo DEFAULT_INSTANCE = new ScreenInfo();
    private static volatile Parser<ScreenInfo> PARSER;
    public int bitField0;
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(ScreenInfo.class, DEFAULT_INSTANCE);
    }

    private ScreenInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Each code is lowered by one: code 1 gives byte 1 and code 6 the shared default. Code 2,
        // and any other code without a case, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ScreenInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ScreenInfo> parser = PARSER;
                // Locking only while PARSER is still null keeps later calls free of the lock. The
                // recheck inside the lock stops a second parser from being made.
                if (parser == null) {
                    synchronized (ScreenInfo.class) {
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
