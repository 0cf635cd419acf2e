/*
 * Holds a sampled value's summary as plain long fields, with an int bitField0 beside them. It
 * answers the message runtime through dynamicMethod, which hands out new instances, builders, the
 * shared default and a single parser made on first request.
 */
package unnamed;

/** A sampled value's summary: how many samples, their sum, extremes, total and the last one. */
public final class SampleStats extends ProtoMessage2<SampleStats, MessageBuilder> implements MessageOrBuilder {
    public static final SampleStats DEFAULT_INSTANCE = new SampleStats();
    private static volatile Parser<SampleStats> PARSER;
    public int bitField0;
    public long count;
    public long sum;
    public long min;
    public long max;
    public long total;
    public long last;

    static {
        ProtoMessage2.registerDefaultInstance(SampleStats.class, DEFAULT_INSTANCE);
    }

    private SampleStats() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are lowered by one, so method 7 reaches case 6. A code with no case, such as 2
        // (case 1), gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new SampleStats();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<SampleStats> parser = PARSER;
                // Double-checked: once PARSER is set, the volatile read skips the lock. The second
                // read under the lock keeps racing threads from making two parsers.
                if (parser == null) {
                    synchronized (SampleStats.class) {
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
