/*
 * Storage metric service whose work starts on an activity start: start passes itself to the
 * registrar's a, and onActivityStarted passes itself to b, then submits a StorageStartTask through
 * ImmediateFutures.m on the injected executor and hands the resulting future to
 * PrimesFutures.addFailureLogger.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class StorageMetricService extends MetricService implements ActivityStartListener, CpuProfilingLifecycle {
    public static final GoogleLogger LOGGER = GoogleLogger.k("com/google/android/libraries/performance/primes/metrics/storage/StorageMetricServiceImpl");
    /**
     * Twelve hours, 43,200,000 ms.
     */
    public static final long REPORT_INTERVAL_MS = TimeUnit.HOURS.toMillis(12);

    private final Executor executor;
    private final ListenerRegistry lifecycleRegistrar;
    public final Application application;
    public final DirStatsSource dirStatsSource;
    public final MetricDispatcher metricService;
    public final Provider2<StorageConfigurations> configurations;

    public StorageMetricService(MetricDispatcherFactory metricServiceFactory, @ApplicationContext Context context, ListenerRegistry lifecycleRegistrar, Executor executor, Provider2<StorageConfigurations> configurations, DirStatsSource dirStatsSource, Provider<ModuleInfo> processSource) {
        // The dispatcher is built with the same executor and configuration provider this service
        // keeps.
        this.metricService = metricServiceFactory.create(executor, configurations, processSource);
        this.executor = executor;
        // The injected application context must be an Application, or construction fails with
        // ClassCastException.
        this.application = (Application) context;
        this.configurations = configurations;
        this.dirStatsSource = dirStatsSource;
        this.lifecycleRegistrar = lifecycleRegistrar;
    }

    @Override
    public final void start() {
        this.lifecycleRegistrar.a(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.lifecycleRegistrar.b(this);
        Executor executor2 = this.executor;
        StorageStartTask storageStartTask = new StorageStartTask(this);
        PrimesFutures.addFailureLogger(ImmediateFutures.m(storageStartTask, executor2));
    }
}
