/*
 * Holds two booleans, visible and locked, and a float ratio as a message, with false, false and 0
 * on a new instance. dynamicMethod serves info, instances, builders, the default and a single
 * lazily made parser.
 */
package unnamed;

public final class SliderSettings extends Message<SliderSettings, MessageBuilder> implements MessageOrBuilder {
    public static final SliderSettings DEFAULT_INSTANCE;
    public boolean visible;
    public boolean locked;
    public float ratio;
    private static volatile Parser<SliderSettings> PARSER;

    private SliderSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, the same count as the instance fields above.
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SliderSettings();
            case 4:
                return new MessageBuilder<SliderSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Threads that find PARSER already set never take this lock; only the first
                    // creation races, and the inner check settles it.
                    synchronized (SliderSettings.class) {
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
        SliderSettings instance = new SliderSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(SliderSettings.class, instance);
    }
}
