package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Hands out timers and, when one is recorded, stops it and dispatches its duration as a metric
 * named by the tag, on the executor and subject to the sampling decision.
 */
public class TimerMetricRecorder extends TimerMetricService {
    static final GoogleLogger LOGGER = GoogleLogger.k("com/google/android/libraries/performance/primes/metrics/timer/TimerMetricServiceImpl");

    final MetricDispatcher metricDispatcher;
    final Provider<SamplingProvider> samplingProvider;
    final Provider<TimerConfigurations> clientInfoProvider;
    private final Executor executor;

    public TimerMetricRecorder(MetricDispatcher metricDispatcher, Provider<SamplingProvider> samplingProvider,
            Provider<TimerConfigurations> configurations, Executor executor) {
        this.metricDispatcher = metricDispatcher;
        this.samplingProvider = samplingProvider;
        this.clientInfoProvider = configurations;
        this.executor = executor;
    }

    /** A running timer, or UNSET when timers are disabled. */
    @Override
    public TimerMetric getMetric() {
        return clientInfoProvider.get().getEnablement() == Enablement.DISABLED ? TimerMetric.UNSET : new TimerMetric();
    }

    @Override
    public ListenableFuture<Void> recordMetric(TimerMetric timerMetric, Tag tag) {
        if (TimerMetric.isNullOrUnset(timerMetric)) {
            return ImmediateVoidFuture.VOID;
        }
        // A timer still running is stopped here; one stopped earlier keeps its end.
        if (timerMetric.endTime == -1) {
            timerMetric.endTime = SystemClock.elapsedRealtime();
        }
        MessageBuilder builder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
        MetricEvent event = (MetricEvent) builder.instance;
        event.durationMs = timerMetric.getDuration();
        return Futures.submitAsync(new TimerMetricRecordTask(this, tag.value, (MetricEvent) builder.build()), executor);
    }
}
