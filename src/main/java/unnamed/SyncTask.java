package unnamed;

/**
 * One sync: fetches the snapshot, stores its contacts (ItemListBuilder), then reloads the stored
 * state so it becomes the latest one. The snapshot also goes to the in-app cache, on its own; its
 * outcome does not hold up the sync.
 */
public final class SyncTask implements AsyncCallable {
    private final SyncService service;
    private final AccountModelTarget account;

    public SyncTask(SyncService service, AccountModelTarget account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public final ListenableFuture call() {
        ListenableFuture<SyncRequest> fetched = service.source.fetch();
        Futures.transformAsync(fetched, new ChainedCallback(service, account, null), DirectExecutor.INSTANCE);
        // The database work runs on the service executor, off the fetch's completing thread.
        ResultFuture stored = Futures.transform(fetched, new ItemListBuilder(service, account), service.executor);
        return Futures.transformAsync(stored, new ChainedCallback(service, account), DirectExecutor.INSTANCE);
    }
}
