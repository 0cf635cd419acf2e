/*
 * One attempt to record startup metrics for a service. It returns ins.a early when the uploader
 * refuses dispatch or no start time was recorded. Otherwise it joins two futures with ipc.p and
 * continues in StartupMetricCombineTask on imt.INSTANCE, passing the service, the message builder
 * and both futures.
 */
package unnamed;

final class StartupMetricRecordingTask implements imc {
    private final MessageBuilder gate;
    private final StartupMetricRecordingService service;

    @Override
    public final inv a() {
        StartupMetricRecordingService startupMetricRecordingService = this.service;
        MessageBuilder messageBuilder = this.gate;
        if (!startupMetricRecordingService.uploader.isDispatchAllowed()) {
            return ins.a;
        }
        // A start time of 0 or less means startup was never timed, so nothing is sent.
        if (StartupTimestamps.instance.startTime <= 0) {
            return ins.a;
        }
        // The configuration is read on each run, not at construction.
        StartupConfigurations configurations = startupMetricRecordingService.configProvider.a();
        hvk customTimestampProvider = configurations.customTimestampProvider;
        inv customTimestampFuture = ipc.h(AbsentOptional.INSTANCE);
        hvk metricExtensionProvider = configurations.metricExtensionProvider;
        inv metricExtensionFuture = ipc.h(AbsentOptional.INSTANCE);
        return ipc.p(customTimestampFuture, metricExtensionFuture).a(new StartupMetricCombineTask(startupMetricRecordingService, messageBuilder, customTimestampFuture, metricExtensionFuture), imt.INSTANCE);
    }

    public StartupMetricRecordingTask(StartupMetricRecordingService startupMetricRecordingService, MessageBuilder messageBuilder) {
        this.service = startupMetricRecordingService;
        this.gate = messageBuilder;
    }
}
