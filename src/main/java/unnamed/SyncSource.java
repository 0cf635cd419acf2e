package unnamed;

/** Where a sync service gets the current snapshot of its account's people from. */
public interface SyncSource {
    ListenableFuture<SyncRequest> fetch();
}
