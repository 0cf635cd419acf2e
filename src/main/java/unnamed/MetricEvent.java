/*
 * Message for one dispatched metric, which MetricTransmitter serializes with toByteArray() for the
 * Clearcut transmitter. Its static block registers the default instance, and dynamicMethod serves
 * new instances, builders, the default instance and a lazily built parser.
 */
package unnamed;

/**
 * One system-health metric as dispatched: what was measured (a timer, memory or the app's
 * storage), plus the client, device storage, screen and module it was measured on.
 */
public final class MetricEvent extends ProtoMessage2<MetricEvent, MessageBuilder> implements MessageOrBuilder {
    public static final MetricEvent DEFAULT_INSTANCE = new MetricEvent();
    private static volatile Parser<MetricEvent> PARSER;
    public int bitField0;
    public String eventName = "";
    public String customEventName = "";
    public long durationMs;
    public long dataSizeKb;
    public long cacheSizeKb;
    /**
     * The nested messages start null until they are set, while the strings start empty.
     */
    public MemoryUsageMetric memoryUsageMetric;
    public ClientInfo clientInfo;
    public StorageInfo storageInfo;
    public ScreenInfo screenInfo;
    public ExperimentInfo experimentInfo;
    public ModuleInfo moduleInfo;
    public ProtoMessage2 extension;
    /**
     * Starts as the shared empty list cast to this element type, not as a list of its own.
     */
    public ProtoList<NetworkEvent> networkEvents = (ProtoList<NetworkEvent>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(MetricEvent.class, DEFAULT_INSTANCE);
    }

    private MetricEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request code is lowered by one before matching; the first case answers the byte 1,
        // and any code without a case returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MetricEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MetricEvent> parser = PARSER;
                // The volatile field is read again under the class lock, so concurrent first calls
                // build only one parser.
                if (parser == null) {
                    synchronized (MetricEvent.class) {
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
