/*
 * Async step in SyncService future chains, with its behaviour fixed by which constructor built it.
 * The two-argument form ignores its Void input, loads the stored sync state on the service
 * executor, attaches a ConfigUpdateCallback, and returns that load future. The three-argument form
 * submits the request's snapshot through the in-app submitter when submitSnapshots is on,
 * attaching a ConfigUpdateCallback built with its three-argument constructor. Otherwise it returns
 * NullFutures.NULL.
 */
package unnamed;

public final class ChainedCallback implements AsyncFunction {
    /**
     * 0 for the two-argument constructor and 1 for the three-argument one; any value other than 0
     * takes the snapshot branch.
     */
    private final int mode;
    private final SyncService service;
    private final AccountModelTarget account;

    public ChainedCallback(SyncService service, AccountModelTarget account) {
        this.mode = 0;
        this.service = service;
        this.account = account;
    }

    public ChainedCallback(SyncService service, AccountModelTarget account, byte[] unused) {
        this.mode = 1;
        this.service = service;
        this.account = account;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.mode) {
            case 0: {
                SyncService service = this.service;
                AccountModelTarget account = this.account;
                Void v = (Void) input;
                ConfigLoadCallable loadCom = new ConfigLoadCallable(service);
                ResultFuture future = ImmediateFutures.submit(loadCom, service.executor);
                ConfigUpdateCallback callback = new ConfigUpdateCallback(service, account);
                ImmediateFutures.addCallback(future, callback, DirectExecutor.INSTANCE);
                return future;
            }
            default: {
                SyncService service = this.service;
                AccountModelTarget account = this.account;
                SyncRequest request = (SyncRequest) input;
                ListenableFuture future;
                if (service.config.submitSnapshots) {
                    InAppEventSubmitter submitter = service.inAppSubmitter;
                    SnapshotList snapshot = request.snapshot;
                    // A missing snapshot is replaced with the default instance, so the submitter
                    // is never passed null.
                    if (snapshot == null) {
                        snapshot = SnapshotList.DEFAULT_INSTANCE;
                    }
                    future = submitter.submit(snapshot);
                    ConfigUpdateCallback callback = new ConfigUpdateCallback(service, account, null);
                    ImmediateFutures.addCallback(future, callback, DirectExecutor.INSTANCE);
                } else {
                    future = NullFutures.NULL;
                }
                return future;
            }
        }
    }
}
