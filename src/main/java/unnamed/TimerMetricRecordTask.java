/*
 * Records one timer event in the background: if the recorder's sampling check fails it returns an
 * already completed void future, otherwise it builds a LogRequest carrying the metric and event
 * name and returns the future from the recorder's metricDispatcher.
 */
package unnamed;

final class TimerMetricRecordTask implements AsyncCallable {
    private final TimerMetricRecorder service;
    private final String name;
    private final MetricEvent metric;

    @Override
    public final ListenableFuture call() {
        TimerMetricRecorder instance = service;
        String value = name;
        MetricEvent metricProto = metric;
        // Sampling is decided afresh on every call, through the provider's current
        // SamplingProvider.
        if (!((SamplingProvider) instance.samplingProvider.get()).isSampled()) {
            TimerMetricRecorder.LOGGER.f()
                    .n("com/google/android/libraries/performance/primes/metrics/timer/TimerMetricServiceImpl",
                            "lambda$recordSystemHealthMetricInBackground$1", 309, "TimerMetricServiceImpl.java")
                            .r("TimerMetric not recorded, metric was rejected by sampling configuration.");
            // Unsampled events end here and are never dispatched.
            return ImmediateVoidFuture.VOID;
        }
        AccountModelTarget settings = instance.clientInfoProvider.get().perEventConfigurationFlags;
        LogRequestBuilder builder = LogRequest.newBuilder();
        builder.setFlag(true);
        builder.setMetric(metricProto);
        builder.eventName = value;
        builder.extension = null;
        return instance.metricDispatcher.dispatch(builder.build());
    }

    public TimerMetricRecordTask(TimerMetricRecorder timerMetricRecorder, String name, MetricEvent metricProto) {
        this.service = timerMetricRecorder;
        this.name = name;
        this.metric = metricProto;
    }
}
