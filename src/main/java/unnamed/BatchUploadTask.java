/*
 * Deferred upload of an array of network events that has already been collected. When run, it
 * converts the whole array to one metric through the service's converter, wraps the metric in a
 * log request, and returns the result of the service's dispatcher.
 */
package unnamed;

final class BatchUploadTask implements imc {
    private final NetworkMetricService component;
    private final NetworkEvent[] events;

    @Override
    public final inv a() {
        NetworkMetricService component = this.component;
        NetworkEvent[] events = this.events;
        MetricDispatcher dispatcher = component.dispatcher;
        LogRequestBuilder requestBuilder = LogRequest.newBuilder();
        requestBuilder.setMetric(component.converter.toMetric(events));
        return dispatcher.dispatch(requestBuilder.build());
    }

    public BatchUploadTask(NetworkMetricService component, NetworkEvent[] events) {
        this.component = component;
        this.events = events;
    }
}
