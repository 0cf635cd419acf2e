package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Finishes the startup metric once the app's custom timestamp and metric extension are known, and
 * hands it to the dispatcher. A custom timestamp (elapsed realtime) marks where the app says its
 * startup ended; the duration then runs from process start to that mark.
 */
final class StartupMetricCombineTask implements AsyncCallable<Void> {
    private final StartupMetricRecordingService service;
    private final MessageBuilder metricBuilder;
    private final inv customTimestampFuture;
    private final inv metricExtensionFuture;

    StartupMetricCombineTask(StartupMetricRecordingService service, MessageBuilder metricBuilder,
            inv customTimestampFuture, inv metricExtensionFuture) {
        this.service = service;
        this.metricBuilder = metricBuilder;
        this.customTimestampFuture = customTimestampFuture;
        this.metricExtensionFuture = metricExtensionFuture;
    }

    @Override
    public final ListenableFuture<Void> call() throws ExecutionException {
        // Both futures are done: the combiner runs this only after they complete.
        AccountModelTarget customTimestamp = (AccountModelTarget) Futures.getDone(customTimestampFuture);
        AccountModelTarget metricExtension = (AccountModelTarget) Futures.getDone(metricExtensionFuture);
        if (customTimestamp.isPresent()) {
            if (metricBuilder.isBuilt) {
                metricBuilder.copyOnWrite();
                metricBuilder.isBuilt = false;
            }
            MetricEvent metric = (MetricEvent) metricBuilder.instance;
            metric.durationMs = (Long) customTimestamp.get() - StartupTimestamps.instance.startTime;
        }
        LogRequestBuilder request = LogRequest.newBuilder();
        request.setFlag(true);
        request.setMetric((MetricEvent) metricBuilder.build());
        request.extension = (ProtoMessage2) metricExtension.orNull();
        return service.uploader.dispatch(request.build());
    }
}
