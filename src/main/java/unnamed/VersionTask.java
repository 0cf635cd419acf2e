package unnamed;

/**
 * The lifecycle metric service's task that reads the app version.
 * Nothing reads its members in this app (see LifecycleMetricService).
 */
public final class VersionTask {
}
