package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The activity-lifecycle metric service (PhenotypeFactory mode 1). Recording is not started
 * anywhere in this app, so it only builds its dispatcher, on the sampling configuration, and the
 * other inputs are not kept.
 */
public final class LifecycleMetricService {
    public final MetricDispatcher dispatcher;

    public LifecycleMetricService(MetricDispatcherFactory dispatcherFactory, Context context,
            ListenerRegistry listenerRegistry, Provider2 samplingConfigProvider,
            PhenotypeConfig phenotypeConfig, Provider versionTaskProvider,
            Provider<ModuleInfo> metadataProvider, Executor executor,
            Provider loggingEnabledProvider, MetricProcessor metricProcessor,
            Provider processSamplerProvider) {
        this.dispatcher = dispatcherFactory.create(executor, samplingConfigProvider, metadataProvider);
    }
}
