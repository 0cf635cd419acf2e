package unnamed;

/** How a sync service behaves: whether synced snapshots also go to the in-app cache, and how old
 * a stored sync may get before a lookup starts a new one. */
public final class SyncConfig {
    public final boolean submitSnapshots;
    public final long resultsMaxAgeMillis;

    public SyncConfig(boolean submitSnapshots, long resultsMaxAgeMillis) {
        this.submitSnapshots = submitSnapshots;
        this.resultsMaxAgeMillis = resultsMaxAgeMillis;
    }
}
