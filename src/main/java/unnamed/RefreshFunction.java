/*
 * Decides whether a sync must start and whether the caller waits for it. The input is the optional
 * stored sync state, and a sync is started under the service lock when contacts need syncing or
 * the state is stale. Only the contacts case waits: it returns the pending sync future mapped to a
 * waited state. Otherwise the result is an immediate DID_NOT_WAIT_FOR_RESULTS, even when a sync
 * was just started for staleness.
 */
package unnamed;

public final class RefreshFunction implements AsyncFunction {
    private final SyncService service;
    private final LookupSession request;

    public RefreshFunction(SyncService service, LookupSession request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final ResultFuture apply(Object input) {
        SyncService service = this.service;
        LookupSession request = this.request;
        AccountModelTarget base = (AccountModelTarget) input;

        AccountModelTarget contextAccount = AccountModelTarget.of(request);

        boolean needsContacts = service.needsSync(base);

        long now = System.currentTimeMillis();
        boolean needsRefresh = false;

        // A refresh is needed when no sync state is stored, or when the time since createdAt
        // exceeds the max age. Example: updated 10000 ms ago with a 5000 ms max age needs a
        // refresh. An override flag replaces the configured max age.
        boolean present = base.isPresent();
        if (present) {
            Object value = base.get();
            SyncState state = (SyncState) value;
            long lastUpdated = state.createdAt;
            long elapsed = now - lastUpdated;

            long maxAge;
            boolean overridden = ConfigFlags.hasOverride();
            if (overridden) {
                maxAge = ConfigFlags.provider.get().maxResultAgeMillis();
            } else {
                maxAge = service.config.resultsMaxAgeMillis;
            }

            boolean expired = (elapsed > maxAge);
            needsRefresh = expired;
        } else {
            needsRefresh = true;
        }

        // The lock keeps concurrent callers from starting two syncs; a new SyncTask replaces
        // pending only when none exists or the previous one has finished.
        synchronized (service.lock) {
            if (needsContacts || needsRefresh) {
                ResultFuture pending = service.pending;
                if (pending == null || pending.isDone()) {
                    SyncTask task = new SyncTask(service, contextAccount);
                    service.pending = ImmediateFutures.submitAsync(task, service.executor);
                }
            }
        }

        LogContext log = SyncService.contextFor(contextAccount);
        // The contacts case logs event 2 and attaches a callback that measures the wait from this
        // point. Pending was set or already running inside the lock, so it is non-null here.
        if (needsContacts) {
            EventSink sink = service.eventSink;
            EventLogging.logSimpleEvent(sink, 2, log);

            EventSink sinkNow = service.eventSink;
            Duration start = sinkNow.now();

            SyncWaitCallback callback = new SyncWaitCallback(service, start, log);
            ResultFuture pending2 = service.pending;
            ImmediateFutures.addCallback(pending2, callback, DirectExecutor.INSTANCE);

            ResultFuture pending3 = service.pending;
            ResultFuture mapped = Futures.transform(pending3, ResultFunctions.toWaitedState, DirectExecutor.INSTANCE);
            return mapped;
        } else {
            // The no-wait case logs event 3 and does not look at any sync that was started.
            EventSink sink = service.eventSink;
            EventLogging.logSimpleEvent(sink, 3, log);

            ResultState did = ResultState.DID_NOT_WAIT_FOR_RESULTS;
            ResultFuture immediate = ImmediateFutures.immediateFuture(did);
            return immediate;
        }
    }
}
