/*
 * Coordinates refresh requests for one request type so that concurrent callers share one pending
 * future. execute2 decides whether the network is needed, then either reuses the pending future or
 * builds a new one. The new one goes async through RequestSupplier and the callback classes, or
 * blocking through BlockingRequestTask. execute2 reads and writes pending, inFlight and waiters
 * under the lock, and await reads pending under it but waits outside. checkStatus is the status
 * rule every path shares.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestExecutor {
    /**
     * The latest future; it stays set after completion, so a later call that cannot use the
     * network gets the finished result back.
     */
    private inv<WebResponse> pending;
    final TopNPeopleCache context;
    private final Object lock;
    /**
     * True only when the current pending future was started with network access; a pending offline
     * result never holds back a new network request.
     */
    private boolean inFlight;
    public final int requestType;
    /**
     * Sent as the count in every request: type 4 takes extendedLimit, every other type
     * defaultLimit.
     */
    public final int timeoutMs;
    /**
     * Passed to the time and network events: type 3 logs 4, every other type 5.
     */
    public final int maxAttempts;
    /**
     * Latches from callers of execute2, counted down and cleared by LatchReleaser.
     */
    public final List<CountDownLatch> waiters;

    public RequestExecutor(TopNPeopleCache context, int requestType) {
        this.context = context;
        this.lock = new Object();
        this.inFlight = false;
        this.requestType = requestType;

        this.timeoutMs = this.requestType == 4
            ? NumberConversions.toInt(TopNFlags.INSTANCE.get().extendedLimit())
            : NumberConversions.toInt(TopNFlags.INSTANCE.get().defaultLimit());

        this.maxAttempts = this.requestType == 3 ? 4 : 5;

        this.waiters = new ArrayList<>();
    }

    public inv<WebResponse> execute2(boolean bypassCache, UUID requestId, CountDownLatch latch) {
        boolean cacheNeedsRefresh;
        // A refresh is needed unless the stored entry came from a request type at least as high as
        // this one; for example, a stored type 2 with this type 3 gives 1 < 2, so a refresh is
        // needed.
        if (this.context.cacheHolder.get().isPresent()) {
            int lastAttempt = this.context.cacheHolder.get().requestType;
            int lastAttemptIdx = lastAttempt - 1;
            if (lastAttempt == 0) {
                throw null;
            }
            cacheNeedsRefresh = lastAttemptIdx < this.requestType - 1;
        } else {
            cacheNeedsRefresh = true;
        }

        // The network is used only when connected and either the caller bypasses the cache or the
        // cache is stale for this type.
        boolean networkAllowed = MessageConverter.isConnected(this.context.context) &&
                (bypassCache || cacheNeedsRefresh);

        synchronized (this.lock) {
            if (latch != null) {
                this.waiters.add(latch);
            }

            inv<WebResponse> existing = this.pending;
            // An existing future is reused when this call cannot use the network, even if it is
            // done, or when a network request is still running; a finished network future is
            // replaced when the network is allowed.
            if (existing != null) {
                boolean stillRunning = this.inFlight && !existing.isDone();
                if (!networkAllowed || stillRunning) {
                    String.format("execute() %s: Request in progress. Returning existing futureResult.", MessageConverter.requestTypeToString(this.requestType));
                    return this.pending;
                }
            }

            // Recorded before the new future is built, so the reuse check in later calls knows
            // whether this future went to the network.
            this.inFlight = networkAllowed;

            inv<WebResponse> requestFuture;
            if (AsyncRequestFlags.enabled()) {
                TopNResponse cachedResponse = this.context.cacheHolder.get();
                // Offline, the async path computes the status on the calling thread and answers
                // with the cached entry, never touching the executor.
                if (!networkAllowed) {
                    int status = checkStatus(cachedResponse, null, bypassCache);
                    MessageConverter.logStatus(status, this.requestType);
                    RefreshDataResponse dataResponse = RefreshDataResponse.of(status);
                    requestFuture = ipc.h(
                        WebResponse.of(dataResponse, cachedResponse)
                    );
                } else {
                    Duration timer = this.context.eventLogger.startTimer();
                    // Pipeline: fetch on the executor, log via FetchCallback, map success through
                    // CacheWriteCallback, and map ResultException to a status-only response.
                    inv source = ipc.m(new RequestSupplier(this), this.context.executor);

                    inh fetchCallback = new FetchCallback(this, cachedResponse, bypassCache, timer);
                    ipc.v(source, fetchCallback, this.context.executor);

                    imd cacheWriteCallback = new CacheWriteCallback(this, cachedResponse, bypassCache, requestId);
                    inv written = ilu.g(source, cacheWriteCallback, this.context.executor);

                    FailureMapper failureCallback = new FailureMapper(this, requestId);
                    requestFuture = ilc.g(
                        written,
                        ResultException.class,
                        failureCallback,
                        this.context.executor
                    );
                }
            } else {
                // Without the async flag, the whole flow runs as one BlockingRequestTask submitted
                // to context.executor.
                Callable task = new BlockingRequestTask(this, networkAllowed, bypassCache, requestId);
                requestFuture = ipc.e(this.context.executor).submit(task);
            }

            // Published under the lock, so concurrent callers from here on take the reuse check
            // against this future.
            this.pending = requestFuture;

            Runnable cleanup = new LatchReleaser(this);
            this.pending.a(cleanup, imt.INSTANCE);

            String.format("execute() %s: Submitted new request. Returning futureResult.", MessageConverter.requestTypeToString(this.requestType));
            return this.pending;
        }
    }

    public void await(TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        boolean shouldWait;
        inv<WebResponse> future;

        // The future is captured under the lock and waited on outside it, so other callers can
        // enter execute2 meanwhile; the wait is 30000 of the given unit, for example 30 seconds
        // for MILLISECONDS, and a timeout or failure surfaces as an exception.
        synchronized (this.lock) {
            inv<WebResponse> current = this.pending;
            shouldWait = current != null && !current.isDone();
            future = this.pending;
        }

        if (shouldWait) {
            future.get(30_000L, unit);
        }

        this.context.cacheHolder.get();
    }

    /**
     * Rule order: cache coverage (6) is checked first unless bypassing, then connectivity (7),
     * then missing data (8), otherwise 2; for example, a cached type 3 entry with this type 2 and
     * no bypass gives 6 even when offline.
     */
    public final int checkStatus(TopNResponse cachedEntry, Object newData, boolean bypassThrottling) {
        if (!bypassThrottling && cachedEntry.isPresent()) {
            int lastAttempt = cachedEntry.requestType;
            int lastAttemptIdx = lastAttempt - 1;
            if (lastAttempt == 0) {
                throw null;
            }
            if (lastAttemptIdx >= this.requestType - 1) {
                return 6;
            }
        }

        if (!MessageConverter.isConnected(this.context.context)) {
            return 7;
        }

        if (newData == null) {
            return 8;
        }

        return 2;
    }
}
