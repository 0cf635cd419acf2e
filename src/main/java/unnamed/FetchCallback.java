/*
 * Logs the outcome of the async fetch and touches no cache; CacheWriteCallback does the writing. a
 * reports a Throwable with zero counts and no duration. b classifies the returned data with
 * checkStatus, then logs its status, its total and other counts, and the span from the timer
 * execute2 started.
 */
package unnamed;

final class FetchCallback implements inh {
    final RequestExecutor owner;
    final TopNResponse cachedEntry;
    final boolean bypassCache;
    final Duration span;

    @Override
    public final void a(Throwable t) {
        int errorCode = TopNPeopleCache.NO_FLAG;
        // Both events get zero counts, and the error code is derived from the Throwable itself
        // because no status was computed.
        EventLogging.logTimeEvent(this.owner.context.eventLogger, this.owner.maxAttempts, 0L, LogContext.DEFAULT);
        EventLogging.logNetworkEvent(
            this.owner.context.eventLogger,
            this.owner.maxAttempts,
            ErrorCodes.errorCode(t),
            0L,
            null,
            LogContext.DEFAULT
        );
    }

    @Override
    public final void b(Object data) {
        Location newData = (Location) data;
        // The status is recomputed independently of CacheWriteCallback. The span is logged for
        // every status, whereas BlockingRequestTask logs it only for status 2.
        int status = this.owner.checkStatus(this.cachedEntry, newData, this.bypassCache);
        MessageConverter.logStatus(status, this.owner.requestType);
        EventLogging.logTimeEvent(
            this.owner.context.eventLogger,
            this.owner.maxAttempts,
            TopNPeopleCache.getTotalCount(newData),
            LogContext.DEFAULT
        );
        EventLogging.logNetworkEvent(
            this.owner.context.eventLogger,
            this.owner.maxAttempts,
            MetricCodeMapper.toCanonicalCode(status),
            TopNPeopleCache.getOtherCount(newData),
            this.span,
            LogContext.DEFAULT
        );
    }

    public FetchCallback(RequestExecutor owner, TopNResponse cachedEntry, boolean bypassCache, Duration span) {
        this.owner = owner;
        this.cachedEntry = cachedEntry;
        this.bypassCache = bypassCache;
        this.span = span;
    }
}
