/*
 * Bundles counts, two strings defaulting to empty, a string list and two nested messages for one
 * message type, all exposed through the dynamicMethod switch. markStamped is the only shown writer
 * of the private stamp field, and it sets one bit of bitmask at the same time. The object array
 * passed to newMessageInfo ends with a verifier fetched from VerifierSource.verifier() each time
 * case 2 runs.
 */
package unnamed;

public final class MainConfig extends ProtoMessage2<MainConfig, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<MainConfig> PARSER;
    public static final MainConfig DEFAULT_INSTANCE;

    private MainConfig() {
    }

    public int revision;
    private long stamp;
    public int bitmask;
    public String hostName = "";
    public String userAgent = "";
    public int maxRetries;
    public int batchSize;
    public int threadCount;
    /**
     * Starts as the shared EmptyList.EMPTY instance, cast through the raw ProtoList type, so new
     * instances share it until it is replaced.
     */
    public ProtoList<String> tagList = (ProtoList<String>) (ProtoList) EmptyList.EMPTY;
    public Span2 span;
    public DeviceInfo deviceInfo;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        EnumVerifiers.mainConfigVerifier,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        FieldVerifiers.listVerifier,
                        "",
                        "",
                        VerifierSource.verifier()
                });
            case 3:
                return new MainConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MainConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (MainConfig.class) {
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

    /**
     * Sets bit value 16 in bitmask and writes a fixed stamp. For example, a bitmask of 3 becomes
     * 19, and calling the method again changes nothing.
     */
    public static void markStamped(MainConfig config) {
        config.bitmask |= 16;
        config.stamp = 363276681L;
    }

    static {
        MainConfig defaultInstance = new MainConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(MainConfig.class, DEFAULT_INSTANCE);
    }
}
