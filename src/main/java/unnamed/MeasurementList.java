/*
 * Message for one keyed child's counters and timers. Its static block registers the default
 * instance, and dynamicMethod hands out new instances, builders, the default instance or the
 * shared parser by request code.
 */
package unnamed;

/** The stats of one keyed child (a process, a package): its counters and its timers. */
public final class MeasurementList extends ProtoMessage2<MeasurementList, MessageBuilder> implements MessageOrBuilder {
    public static final MeasurementList DEFAULT_INSTANCE = new MeasurementList();
    private static volatile Parser<MeasurementList> PARSER;
    public int bitField0;
    public ResourceKey resourceKey;
    /**
     * Both lists start as the shared empty list rather than a list of their own.
     */
    public ProtoList<CounterStats> measurements = (ProtoList<CounterStats>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timers = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(MeasurementList.class, DEFAULT_INSTANCE);
    }

    private MeasurementList() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request codes are shifted down by one before matching, and a code with no case gets
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new MeasurementList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<MeasurementList> parser = PARSER;
                // Double-checked locking: the volatile field is read again under the class lock,
                // so threads that race here build and publish one parser.
                if (parser == null) {
                    synchronized (MeasurementList.class) {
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
