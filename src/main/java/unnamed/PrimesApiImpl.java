/*
 * Routes each PrimesApi call to a service fetched from its provider on every call. Events go to
 * the event metric service, timer starts and flushes go to the process memory monitor, timer
 * metrics are recorded and read through the timer metric service, and shutdown goes to the
 * lifecycle. Futures from these calls are passed to PrimesFutures to get its failure logging
 * callback. The constructor also initializes: unless the flag is true, it starts every
 * CpuProfilingLifecycle at once, and on a RuntimeException it logs and disables the config.
 */
package unnamed;

import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Provider;

final class PrimesApiImpl
implements PrimesApi {
    private static final ClassLogger LOGGER = ClassLogger.forClassName("com/google/android/libraries/performance/primes/PrimesApiImpl");
    private final FlagsConfig config;
    private final Provider<Set<CpuProfilingLifecycle>> initializerSet;
    private final Provider<PrimesLifecycle> lifecycle;
    private final Provider<ProcessMemoryMonitor> eventRecorder;
    private final Provider<EventMetricService> timerProvider;
    private final Provider<TimerMetricService> recorderProvider;

    @Override
    public final void flush() {
        this.eventRecorder.get().installLogger();
    }

    @Override
    public final void recordEvent(RecordedEvent event) {
        ListenableFuture future = this.timerProvider.get().record(event);
        PrimesFutures.addFailureLogger(future);
    }

    @Override
    public final void startTimer(Tag tag) {
        ListenableFuture future = this.eventRecorder.get().logEvent(tag);
        PrimesFutures.addFailureLogger(future);
    }

    @Override
    public final void recordWithState(TimerMetric timerMetric, Tag tag) {
        Object object = this.recorderProvider;
        // recorderProvider must be a TimerMetricServiceProvider or the cast throws
        // ClassCastException; the same holds in getRecorderState.
        TimerMetricService timerMetricService = ((TimerMetricServiceProvider) object).get();
        ListenableFuture future = timerMetricService.recordMetric(timerMetric, tag);
        PrimesFutures.addFailureLogger(future);
    }

    @Override
    public final TimerMetric getRecorderState() {
        Object object = this.recorderProvider;
        TimerMetricService timerMetricService = ((TimerMetricServiceProvider) object).get();
        return timerMetricService.getMetric();
    }

    @Override
    public final void shutdown() {
        this.lifecycle.get().shutdown();
    }

    public PrimesApiImpl(FlagsConfig flagsConfig, Provider<Set<CpuProfilingLifecycle>> provider, Provider<PrimesLifecycle> provider2, Provider<ProcessMemoryMonitor> provider3, Provider<EventMetricService> provider4, Provider<TimerMetricService> provider5, AccountModelTarget<Boolean> accountModelTarget) {
        this.config = flagsConfig;
        this.initializerSet = provider;
        this.lifecycle = provider2;
        this.eventRecorder = provider3;
        this.timerProvider = provider4;
        this.recorderProvider = provider5;
        // or gets Boolean.FALSE as its default; a false result starts profiling immediately here,
        // while true skips this block.
        if (!accountModelTarget.or(Boolean.FALSE).booleanValue()) {
            LOGGER.atInfo().withLogSite("com/google/android/libraries/performance/primes/PrimesApiImpl", "initialize", 109, "PrimesApiImpl.java").log("Primes instant initialization");
            try {
                // Reading the field makes sure the thread state tracking is initialized.
                WeakHashMap<Thread, ThreadState> threadStates = ThreadStates.BY_THREAD;
                // provider must be a SetInstanceProvider. Lifecycles start in the set's iteration
                // order, and a RuntimeException from any start ends the loop, leaving later ones
                // unstarted.
                for (CpuProfilingLifecycle cpuProfilingLifecycle : (Set<CpuProfilingLifecycle>) ((SetInstanceProvider) provider).get()) {
                    cpuProfilingLifecycle.start();
                }
            }
            catch (RuntimeException runtimeException) {
                LOGGER.atSevere().withCause(runtimeException).withLogSite("com/google/android/libraries/performance/primes/PrimesApiImpl", "initialize", 117, "PrimesApiImpl.java").log("Primes failed to initialize");
                // After disabling the config the constructor returns normally, so the impl is
                // still built and returned by the factory.
                this.config.disable();
                return;
            }
        }
    }
}
