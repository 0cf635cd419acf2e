package unnamed;

/** Dispatches each recorded event as a metric under its own name. */
public final class EventMetricService {
    private final MetricDispatcher dispatcher;

    public EventMetricService(MetricDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final ListenableFuture<Void> record(RecordedEvent event) {
        LogRequestBuilder builder = LogRequest.newBuilder();
        builder.setMetric(MetricEvent.DEFAULT_INSTANCE);
        builder.setFlag(true);
        builder.eventName = event.name;
        return dispatcher.dispatch(builder.build());
    }
}
