/*
 * Builds one of two services on demand, chosen by which constructor ran: the first sets switchId 0
 * and get() builds a ProcessMemoryMonitor, and the second sets switchId 1 and get() builds a
 * LifecycleMetricService. Both modes share the same eleven provider fields, but each constructor
 * stores different dependencies in them, so a field's name says little about what it holds in a
 * given mode. get() resolves some providers at once, wraps one through ProviderUtils.lazy, and
 * passes the others on unresolved for the built service to call later.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PhenotypeFactory implements DaggerProvider {

    /**
     * Set once by the constructor and read in get() to choose what to build.
     */
    private final int switchId;
    private final Provider moduleProvider;
    private final Provider secondProvider;
    private final Provider contextProvider;
    private final Provider monitorProvider;
    private final Provider schedulerProvider;
    private final Provider statsProvider;
    private final Provider memoryProvider;
    private final Provider flagsProvider;
    private final Provider clearcutProvider;
    private final Provider executorProvider;
    private final Provider enabledProvider;

    public PhenotypeFactory(
            Provider<MetricDispatcherFactory> clearcutClientFactoryProvider,
            Provider<StatsModule> statsProviderProvider,
            Provider<Context> contextProvider,
            Provider<ProcessMonitor> processMonitorProvider,
            Provider<SchedulingExecutor> schedulerProvider,
            Provider<MemoryConfig> memoryConfigProvider,
            Provider<MemoryUsageCapture> runningAppProcessInfoProvider,
            Provider<FlagsConfig> flagsProvider,
            Provider<ModuleInfo> clearcutProvider,
            Provider<Executor> executorProvider,
            Provider<AccountModelTarget<Boolean>> loggingEnabledProvider) {

        this.switchId = 0;

        // Mode 0 keeps most providers in like-named fields, but the memory config goes into
        // statsProvider and the MemoryUsageCapture provider goes into memoryProvider.
        this.moduleProvider = clearcutClientFactoryProvider;
        this.secondProvider = statsProviderProvider;
        this.contextProvider = contextProvider;
        this.monitorProvider = processMonitorProvider;
        this.schedulerProvider = schedulerProvider;
        this.statsProvider = memoryConfigProvider;
        this.memoryProvider = runningAppProcessInfoProvider;
        this.flagsProvider = flagsProvider;
        this.clearcutProvider = clearcutProvider;
        this.executorProvider = executorProvider;
        this.enabledProvider = loggingEnabledProvider;
    }

    public PhenotypeFactory(
            Provider<MetricDispatcherFactory> clearcutClientFactoryProvider,
            Provider<Context> contextProvider,
            Provider<ListenerRegistry> listenerRegistryProvider,
            Provider<SamplingConfig> samplingConfigProvider,
            Provider<PhenotypeConfig> phenotypeConfigProvider,
            Provider<VersionTask> versionTaskProvider,
            Provider<ModuleInfo> clearcutProvider,
            Provider<Executor> executorProvider,
            Provider<Boolean> loggingEnabledProvider,
            Provider<MetricProcessor> metricProcessorProvider,
            Provider<ProcessSampler> processSamplerProvider,
            byte[] marker) {

        this.switchId = 1;

        // Mode 1 reshuffles the fields, for example the context goes into statsProvider and the
        // phenotype config into contextProvider, matching the reads in get()'s else branch.
        this.monitorProvider = clearcutClientFactoryProvider;
        this.statsProvider = contextProvider;
        this.memoryProvider = listenerRegistryProvider;
        this.secondProvider = samplingConfigProvider;
        this.contextProvider = phenotypeConfigProvider;
        this.schedulerProvider = versionTaskProvider;
        this.flagsProvider = clearcutProvider;
        this.executorProvider = executorProvider;
        this.enabledProvider = loggingEnabledProvider;
        this.clearcutProvider = metricProcessorProvider;
        this.moduleProvider = processSamplerProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        // Only 0 selects the ProcessMemoryMonitor branch; any other value builds the
        // LifecycleMetricService.
        if (switchId == 0) {
            // The cast requires moduleProvider to be a MetricDispatcherFactory_Factory or a
            // ClassCastException is thrown; the same holds for the other concrete-type casts
            // below.
            MetricDispatcherFactory clearcutClientFactory =
                    ((MetricDispatcherFactory_Factory) moduleProvider).get();
            // Runs before the context and the remaining dependencies are resolved; the mode 1
            // branch does not call it.
            SwitchingProvider.ensureInitialized();
            Context application = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
            ProcessMonitor processMonitor = (ProcessMonitor) monitorProvider.get();
            SchedulingExecutor scheduler = (SchedulingExecutor) schedulerProvider.get();
            // The memory config is not resolved here but wrapped by ProviderUtils.lazy and handed
            // on.
            Provider2 statsProvider = ProviderUtils.lazy(this.statsProvider);
            MemoryUsageCapture runningAppProcessInfo =
                    ((MemoryUsageCaptureFactory) memoryProvider).get();
            FlagsConfig flags = (FlagsConfig) flagsProvider.get();
            Provider clearcutProvider = this.clearcutProvider;
            Executor executor = (Executor) executorProvider.get();
            // Reads the instance field directly instead of calling get(), so in mode 0
            // enabledProvider must be a FixedInstanceProvider.
            AccountModelTarget<Boolean> loggingEnabled =
                    (AccountModelTarget) (((FixedInstanceProvider) enabledProvider).instance);

            return new ProcessMemoryMonitor(
                    clearcutClientFactory,
                    application,
                    processMonitor,
                    scheduler,
                    statsProvider,
                    runningAppProcessInfo,
                    flags,
                    clearcutProvider,
                    executor,
                    loggingEnabled);
        } else {
            MetricDispatcherFactory clearcutClientFactory =
                    ((MetricDispatcherFactory_Factory) this.monitorProvider).get();
            // In this mode statsProvider carries the application context, as stored by the second
            // constructor.
            Context application = ((ApplicationModule_ProvideContextFactory) statsProvider).get();
            ListenerRegistry listenerRegistry =
                    (ListenerRegistry) memoryProvider.get();
            Provider2 samplingConfigProvider = ProviderUtils.lazy(secondProvider);
            // Resolved as a plain Object and cast to PhenotypeConfig only when passed to the
            // constructor below.
            Object phenotypeConfig = contextProvider.get();
            // The version task, ModuleInfo, logging-enabled and process sampler providers all
            // reach the service unresolved.
            Provider versionTaskProvider = schedulerProvider;
            Provider clearcutProvider = flagsProvider;
            Executor executor = (Executor) executorProvider.get();
            Provider loggingEnabledProvider = enabledProvider;
            MetricProcessor metricProcessor = (MetricProcessor) this.clearcutProvider.get();
            Provider processSamplerProvider = moduleProvider;

            return new LifecycleMetricService(
                    clearcutClientFactory,
                    application,
                    listenerRegistry,
                    samplingConfigProvider,
                    (PhenotypeConfig) phenotypeConfig,
                    versionTaskProvider,
                    clearcutProvider,
                    executor,
                    loggingEnabledProvider,
                    metricProcessor,
                    processSamplerProvider);
        }
    }
}
