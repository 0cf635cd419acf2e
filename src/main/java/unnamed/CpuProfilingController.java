/*
 * Runs CPU profiling setup off the caller's thread. start submits refreshConfiguration to the
 * background executor and attaches a failure logger, so errors surface only in logs.
 * refreshConfiguration is synchronized, so overlapping submissions run one at a time. On each run
 * it reads the enablement from the lazily provided configuration.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

final class CpuProfilingController implements CpuProfilingLifecycle
{
    public static final ClassLogger logTag = ClassLogger.forClassName("com/google/android/libraries/performance/primes/metrics/cpuprofiling/CpuProfilingService");
    public final BackgroundExecutor executor;
    public final LazyProvider<CpuProfilingConfigurations> configuration;

    /**
     * Builds a metric dispatcher through the factory with the same executor and configuration. It
     * also wraps a battery receiver and a device-ID supplier with ActivityUtils.memoize.
     */
    public CpuProfilingController(MetricDispatcherFactory dispatcherFactory, @ApplicationContext Context context, BackgroundExecutor executor, LazyProvider<CpuProfilingConfigurations> configuration, Provider<ModuleInfo> moduleInfoProvider, Provider<DeviceIdProvider> deviceIdProvider) {
        new AtomicBoolean(false);
        new IntentFilter("android.intent.action.BATTERY_CHANGED");
        dispatcherFactory.create(executor, configuration, moduleInfoProvider);
        this.executor = executor;
        this.configuration = configuration;
        ActivityUtils.memoize(new BatteryReceiver(this, context));
        ActivityUtils.memoize(new ServiceSupplier(deviceIdProvider));
    }

    @Override
    public final void start() {
        PrimesFutures.addFailureLogger(ImmediateFutures.submit(this::refreshConfiguration, executor));
    }

    public final synchronized void refreshConfiguration() {
        int enablement = configuration.get().enablement;
    }
}
