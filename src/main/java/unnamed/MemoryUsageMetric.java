/*
 * Message holding one memory sample as MemoryUsageCapture fills it. Its static block registers the
 * default instance, and dynamicMethod serves instances, builders and a lazily made parser.
 */
package unnamed;

/** A process's memory use at one moment, in KB, with the event that asked for it. */
public final class MemoryUsageMetric extends ProtoMessage2<MemoryUsageMetric, MessageBuilder> implements MessageOrBuilder {
    public static final MemoryUsageMetric DEFAULT_INSTANCE = new MemoryUsageMetric();
    private static volatile Parser<MemoryUsageMetric> PARSER;
    public int bitField0;
    public int eventCode;
    public int pid;
    /**
     * Both strings start empty, and capture() overwrites them only when it is given non-null
     * arguments.
     */
    public String processName = "";
    public String extra = "";
    /**
     * The PSS and dirty sizes are set only when the sample is of the capturing process; otherwise
     * they stay zero.
     */
    public int totalPssKb;
    public int dalvikPssKb;
    public int nativePssKb;
    public int otherPssKb;
    public int totalPrivateDirtyKb;
    /**
     * A long, because it is Runtime's long totalMemory minus freeMemory, divided by 1024.
     */
    public long javaHeapUsedKb;

    static {
        ProtoMessage2.registerDefaultInstance(MemoryUsageMetric.class, DEFAULT_INSTANCE);
    }

    private MemoryUsageMetric() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MemoryUsageMetric();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MemoryUsageMetric> parser = PARSER;
                // The field is checked twice, the second time under the class lock, so one parser
                // is created and published.
                if (parser == null) {
                    synchronized (MemoryUsageMetric.class) {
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
