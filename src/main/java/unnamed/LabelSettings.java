/*
 * Holds family and style strings and an int size as a message. dynamicMethod answers Message's
 * numbered requests, and the static block creates and registers DEFAULT_INSTANCE, which cases 2,
 * 4, 5 and 6 each depend on.
 */
package unnamed;

public final class LabelSettings extends Message<LabelSettings, MessageBuilder> implements MessageOrBuilder {
    public static final LabelSettings DEFAULT_INSTANCE;
    public String family = "";
    public int size;
    public String style = "";
    private static volatile Parser<LabelSettings> PARSER;

    private LabelSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Method 1 lands on case 0 and returns the byte 1; method 4 lands on case 3 and returns a
        // new LabelSettings with both strings empty and size 0.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabelSettings();
            case 4:
                return new MessageBuilder<LabelSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second null check inside the lock is what keeps PARSER from being
                    // replaced by a second ParserImpl.
                    synchronized (LabelSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        LabelSettings instance = new LabelSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(LabelSettings.class, instance);
    }
}
