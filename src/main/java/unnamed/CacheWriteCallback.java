/*
 * Maps a successful fetch result to a WebResponse on the async path. It classifies the data with
 * checkStatus and builds a TopNResponse carrying it. It then hands that entry to
 * cacheLoader.writeAsync, with ReportCallback logging the outcome, and stores the same entry in
 * cacheHolder before returning. It mirrors the data branch of BlockingRequestTask but has no
 * expiry or clear-cache branch.
 */
package unnamed;

import java.util.UUID;

final class CacheWriteCallback implements imd {
    private final RequestExecutor owner;
    private final TopNResponse cachedEntry;
    private final boolean bypassCache;
    private final UUID requestId;

    @Override
    public final inv a(Object data) {
        RequestExecutor requestExecutor = this.owner;
        TopNResponse cachedEntry = this.cachedEntry;
        boolean isBypassCache = this.bypassCache;
        UUID requestId = this.requestId;

        Location newData = (Location) data;
        // Started before the entry is built, so the span ReportCallback logs as event 16 covers
        // both building the entry and writing it.
        Duration timer = requestExecutor.context.eventLogger.startTimer();
        int status = requestExecutor.checkStatus(cachedEntry, newData, isBypassCache);
        // Unlike BlockingRequestTask, an entry with data is built for every status here, including 6.
        TopNResponseBuilder builder = TopNResponse.builder();
        builder.setData(newData, requestExecutor.context.settings, requestExecutor.context.locale);
        builder.requestType = requestExecutor.requestType;
        builder.status = status;
        builder.setTimestamp(System.currentTimeMillis());
        builder.requestId = requestId;
        TopNResponse cacheEntry = builder.build();

        inv writeResult = requestExecutor.context.cacheLoader.writeAsync(
            cacheEntry,
            newData,
            isBypassCache,
            requestExecutor.context.listeningExecutor
        );
        inh callback = new ReportCallback(requestExecutor, timer);
        ipc.v(writeResult, callback, requestExecutor.context.listeningExecutor);

        Duration storeTimer = requestExecutor.context.eventLogger.startTimer();
        // The cacheHolder store follows the cacheLoader call directly, using the caller's bypass
        // flag unchanged.
        requestExecutor.context.cacheHolder.put(cacheEntry, isBypassCache);
        EventLogging.logDurationEvent(requestExecutor.context.eventLogger, 17, storeTimer, LogContext.DEFAULT);
        requestExecutor.context.invalidateCache();

        WebResponse webResponse = WebResponse.of(RefreshDataResponse.of(status), cacheEntry);
        return ipc.h(webResponse);
    }

    public CacheWriteCallback(RequestExecutor owner, TopNResponse cachedEntry, boolean bypassCache, UUID requestId) {
        this.owner = owner;
        this.cachedEntry = cachedEntry;
        this.bypassCache = bypassCache;
        this.requestId = requestId;
    }
}
