package unnamed;

/**
 * What one people call records about itself: when it was sent and when its answer came. The stub
 * it is attached to (under KEY) fills it; the converters then stamp the answer with that range.
 */
public final class CallMetadata implements TimeRangeFactory {
    /** The stub option that carries it; the callers use both names. */
    public static final String KEY = "call-metadata";
    public static final String METADATA_KEY = KEY;

    private volatile long sentMillis;
    private volatile long answeredMillis;

    final void sent() {
        sentMillis = System.currentTimeMillis();
    }

    final void answered() {
        answeredMillis = System.currentTimeMillis();
    }

    @Override
    public final TimeRange createTimeRange() {
        MessageBuilder builder = TimeRange.DEFAULT_INSTANCE.createBuilder();
        TimeRange range = (TimeRange) builder.instance;
        range.start = sentMillis;
        range.end = answeredMillis;
        range.duration = answeredMillis - sentMillis;
        return (TimeRange) builder.build();
    }
}
