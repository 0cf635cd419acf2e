package unnamed;

/**
 * The sampling configuration of the lifecycle metric service.
 * Nothing reads its members in this app (see LifecycleMetricService).
 */
public final class SamplingConfig {
}
