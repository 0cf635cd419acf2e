/*
 * Builds a new PrimesApiImpl on each get. Only the config provider is resolved here; the profiling
 * set, lifecycle, memory monitor, event metric and timer metric providers are passed through
 * unresolved, so their get calls happen later inside the impl. The flag provider is not called
 * either: it must be a FixedProvider, and its stored instance is handed over directly.
 */
package unnamed;

import java.util.Set;

import javax.inject.Provider;

public final class PrimesApiFactory
implements DaggerProvider<PrimesApiImpl> {
    private final Provider<FlagsConfig> configProvider;
    private final Provider<Set<CpuProfilingLifecycle>> metricsProvider;
    private final Provider<PrimesLifecycle> systemHealthProvider;
    private final Provider<ProcessMemoryMonitor> eventRecorderProvider;
    private final Provider<EventMetricService> timerProvider;
    private final Provider<TimerMetricService> recorderProvider;
    private final Provider<AccountModelTarget<Boolean>> flagProvider;

    public PrimesApiFactory(Provider<FlagsConfig> provider, Provider<Set<CpuProfilingLifecycle>> metricsProvider, Provider<PrimesLifecycle> systemHealthProvider, Provider<ProcessMemoryMonitor> eventRecorderProvider, Provider<EventMetricService> timerProvider, Provider<TimerMetricService> recorderProvider, Provider<AccountModelTarget<Boolean>> flagProvider) {
        this.configProvider = provider;
        this.metricsProvider = metricsProvider;
        this.systemHealthProvider = systemHealthProvider;
        this.eventRecorderProvider = eventRecorderProvider;
        this.timerProvider = timerProvider;
        this.recorderProvider = recorderProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final PrimesApiImpl get() {
        FlagsConfig flagsConfig = this.configProvider.get();
        Provider<Set<CpuProfilingLifecycle>> provider = this.metricsProvider;
        Provider<PrimesLifecycle> provider2 = this.systemHealthProvider;
        Provider<ProcessMemoryMonitor> provider3 = this.eventRecorderProvider;
        Provider<EventMetricService> provider4 = this.timerProvider;
        Provider<TimerMetricService> provider5 = this.recorderProvider;
        // A flagProvider of any other class makes this cast throw ClassCastException.
        AccountModelTarget accountModelTarget = (AccountModelTarget) ((FixedProvider) this.flagProvider).instance;
        // Constructing the impl may start every CPU profiling lifecycle right away, depending on
        // the flag value.
        return new PrimesApiImpl(flagsConfig, provider, provider2, provider3, provider4, provider5, accountModelTarget);
    }
}
