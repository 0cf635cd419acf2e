package unnamed;

/**
 * Decides which processes the lifecycle metric service samples.
 * Nothing reads its members in this app (see LifecycleMetricService).
 */
public final class ProcessSampler {
}
