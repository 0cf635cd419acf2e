package unnamed;

/**
 * What the lifecycle metric service runs its metrics through before they are dispatched.
 * Nothing reads its members in this app (see LifecycleMetricService).
 */
public final class MetricProcessor {
}
