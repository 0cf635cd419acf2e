package unnamed;

/** One metric to dispatch, with the name it goes under and what the dispatcher should add to it. */
public final class LogRequest {
    public final MetricEvent metricEvent;
    public final String eventName;
    // True when eventName is one of the app's own names rather than a constant event name.
    public final boolean customEvent;
    public final ProtoMessage2 extension;
    public final MetricCounts metricCounts;
    public final String screenName;

    LogRequest(LogRequestBuilder builder) {
        this.metricEvent = builder.metric;
        this.eventName = builder.eventName;
        this.customEvent = builder.flag;
        this.extension = builder.extension;
        this.metricCounts = builder.metricCounts;
        this.screenName = builder.screenName;
    }

    public static LogRequestBuilder newBuilder() {
        return new LogRequestBuilder();
    }
}
