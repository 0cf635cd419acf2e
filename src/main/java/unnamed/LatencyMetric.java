/*
 * Carries one people-picker latency as a message type with a metric type number, a duration in
 * milliseconds and a presence bit field; dynamicMethod serves the registered default, new
 * instances, builders, message info and one shared parser.
 */
package unnamed;

/** A latency measured in the people picker: which one, and how long it took. */
public final class LatencyMetric extends ProtoMessage2<LatencyMetric, MessageBuilder> implements MessageOrBuilder {
    public static final LatencyMetric DEFAULT_INSTANCE = new LatencyMetric();
    private static volatile Parser<LatencyMetric> PARSER;
    public int presentFields;
    public int metricType;
    public long durationMs;

    static {
        ProtoMessage2.registerDefaultInstance(LatencyMetric.class, DEFAULT_INSTANCE);
    }

    private LatencyMetric() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LatencyMetric();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock, and
                // only a thread that still finds it null after locking the class creates the
                // parser, so every caller gets the same one.
                Parser<LatencyMetric> parser = PARSER;
                if (parser == null) {
                    synchronized (LatencyMetric.class) {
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
