/*
 * Holds what a startup recording run needs: the startup configuration provider, an iny executor,
 * and an uploader. The uploader is built once at construction from the given factory, dispatch
 * executor, timer settings and module metadata provider. StartupMetricRecordingTask reads these
 * fields.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class StartupMetricRecordingService {
    public static final GoogleLogger logger = GoogleLogger.k("com/google/android/libraries/performance/primes/metrics/startup/StartupMetricRecordingService");
    public final jmv<StartupConfigurations> configProvider;
    public final iny executor;
    public final MetricDispatcher uploader;

    public StartupMetricRecordingService(MetricDispatcherFactory metricDispatcherFactory, iny executor, Executor dispatchExecutor, jmv<StartupConfigurations> configProvider, Provider<ModuleInfo> metadataProvider, jmv<TimerConfigurations> settingsProvider) {
        this.configProvider = configProvider;
        this.executor = executor;
        this.uploader = metricDispatcherFactory.create(dispatchExecutor, settingsProvider, metadataProvider);
    }
}
