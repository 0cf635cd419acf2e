/*
 * Groups two int settings, a presence word and eleven nested message fields, each typed by another
 * message class in this package. Nested fields stay null until they are assigned. Like the other
 * message types, it answers generic requests through the dynamicMethod switch. The object array
 * passed to newMessageInfo has fourteen entries, the fifth being EnumVerifiers.configVerifier, and
 * is tied to the default instance created in the static block.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage2<ConfigMessage, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ConfigMessage> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final ConfigMessage DEFAULT_INSTANCE;

    private ConfigMessage() {
    }

    public int version;
    public int retryCount;
    public MainConfig mainConfig;
    public TimeSpan extraConfig;
    public PageRange textConfig;
    public TimingInfo imageConfig;
    public CounterInfo soundConfig;
    public ItemDescriptor videoConfig;
    public ColorInfo networkConfig;
    public ScrollMetrics cacheConfig;
    public DurationEvent logConfig;
    public GroupEvent debugConfig;
    public SizeRange statsConfig;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 1 (case 0) returns the byte 1, method 5 returns a builder over DEFAULT_INSTANCE,
        // and method 7 returns the shared parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        "",
                        EnumVerifiers.configVerifier,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                });
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists. The second read inside
                // the lock keeps two racing threads from each publishing their own parser.
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
