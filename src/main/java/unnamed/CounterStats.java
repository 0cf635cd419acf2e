/*
 * A message carrying a resource key and two long tallies, a count and an overflow count.
 * dynamicMethod serves the default instance, new instances, builders and one shared parser.
 */
package unnamed;

/** A keyed counter from the health stats: its count and how often it overflowed. */
public final class CounterStats extends ProtoMessage2<CounterStats, MessageBuilder> implements MessageOrBuilder {
    public static final CounterStats DEFAULT_INSTANCE = new CounterStats();
    private static volatile Parser<CounterStats> PARSER;
    public int bitField0;
    public ResourceKey resourceKey;
    /**
     * Both tallies are longs and stay zero until they are set.
     */
    public long count;
    public long overflow;

    static {
        ProtoMessage2.registerDefaultInstance(CounterStats.class, DEFAULT_INSTANCE);
    }

    private CounterStats() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation numbers map to cases shifted by one, so number 4 builds a new CounterStats and
        // number 2 falls through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new CounterStats();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<CounterStats> parser = PARSER;
                if (parser == null) {
                    // Checked again under the lock because another thread may have set PARSER
                    // between the first read and taking the lock.
                    synchronized (CounterStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
