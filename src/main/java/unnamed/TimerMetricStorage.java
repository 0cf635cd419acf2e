package unnamed;

/** A timer service that also keeps what it records. */
public interface TimerMetricStorage {
    TimerMetric getMetric();

    ListenableFuture<Void> recordMetric(TimerMetric timerMetric, Tag tag);
}
