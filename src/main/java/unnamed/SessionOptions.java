/*
 * Session settings message built on ProtoMessageLite: a token, start and end times, an enabled
 * flag, page size, region, retry count, timeout and two byte-string policies. Unlike the other
 * messages here, it keeps a stored initialization flag. a reports the stored value for operation 1
 * and overwrites it for the numbers that have no case of their own.
 */
package unnamed;

public final class SessionOptions extends ProtoMessageLite<SessionOptions, MessageBuilderLite> implements MessageOrBuilderLite {
    public final static SessionOptions DEFAULT_INSTANCE;
    public String token;
    public long startTime;
    public long endTime;
    public boolean enabled;
    public int pageSize;
    public ByteString policy;
    public String region;
    public int retryCount;
    public long timeoutMillis;
    public ByteString fallbackPolicy;
    private byte memoizedIsInitialized;
    private static volatile Parser<SessionOptions> PARSER;

    private SessionOptions() {
        ProtobufArrayList<Object> extensions = ProtobufArrayList.EMPTY_LIST;
        ByteString emptyBytes = ByteString.EMPTY;
        this.token = "";
        this.policy = ByteString.EMPTY;
        // Defaults to 180000 milliseconds, or three minutes. It is the only public numeric field
        // given a nonzero default.
        this.timeoutMillis = 180000L;
        this.fallbackPolicy = ByteString.EMPTY;
        ExtensionRegistry2 emptyRegistry = ExtensionRegistry2.EMPTY;
        this.region = "";
        // Starts at 2, a value the default case never writes, since that case stores only 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
    }

    // Answers the message runtime's numbered operations; unlisted ones store the initialization flag.
    @Override
    protected final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new SessionOptions();
            case 4:
                return new MessageBuilderLite<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // For example, a(2, null) makes method-1 = 1, lands here and stores 0, so a later
                // a(1, x) returns 0. Any non-null argument stores 1 instead.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionOptions.class, DEFAULT_INSTANCE = new SessionOptions());
    }
}
