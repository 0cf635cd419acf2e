package unnamed;

/**
 * The server-flag configuration the lifecycle metric service is built with.
 * Nothing reads its members in this app (see LifecycleMetricService).
 */
public final class PhenotypeConfig {
}
