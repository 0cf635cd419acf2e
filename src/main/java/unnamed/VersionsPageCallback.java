package unnamed;

/**
 * Fills the versions table while the list is shown: an empty table starts a full sync, and
 * reaching the last row fetches the page after it with the token that row kept.
 */
final class VersionsPageCallback extends TaskScheduler {
    private final SyncContext syncContext;

    VersionsPageCallback(SyncContext syncContext) {
        this.syncContext = syncContext;
    }

    @Override
    public final void onZeroItemsLoaded() {
        syncContext.startSync();
    }

    @Override
    public final void onItemAtEndLoaded(Object lastItem) {
        String token = ((VersionWithFiles) lastItem).getNextPageToken();
        // An empty token means the last page is already stored.
        if (token != null && !token.isEmpty()) {
            syncContext.startSync(token, SyncContext.PAGE_SIZE, 3);
        }
    }
}
