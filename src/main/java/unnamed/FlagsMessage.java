/*
 * Carries five scalar fields, two of them booleans, with no presence word. It passes five
 * empty-string entries and no verifier objects to newMessageInfo. All other generic requests go
 * through the same dynamicMethod switch, backed by a default instance registered in the static
 * block.
 */
package unnamed;

public final class FlagsMessage extends ProtoMessage2<FlagsMessage, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<FlagsMessage> PARSER;
    public static final FlagsMessage DEFAULT_INSTANCE;

    private FlagsMessage() {
    }

    public int mode;
    public boolean enabled;
    public long timeoutMs;
    public long intervalMs;
    public boolean verbose;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 1 returns the byte 1, method 4 a fresh instance and method 7 the cached parser;
        // other values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        "",
                        ""
                });
            case 3:
                return new FlagsMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FlagsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FlagsMessage.class) {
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
        // The final field is assigned before registering, so the registration call never receives
        // a null reference.
        FlagsMessage defaultInstance = new FlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }
}
