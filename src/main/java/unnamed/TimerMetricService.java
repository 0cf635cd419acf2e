/*
 * Hands out timer metrics and records a finished one under a tag.
 */
package unnamed;

public abstract class TimerMetricService {

  public abstract TimerMetric getMetric();

  public abstract ListenableFuture<Void> recordMetric(TimerMetric timerMetric, Tag name);
}
