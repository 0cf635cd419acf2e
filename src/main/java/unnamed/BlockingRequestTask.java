/*
 * Runs one refresh synchronously on an executor thread and returns a WebResponse. When the network
 * is not allowed, it only classifies the cached entry with RequestExecutor.checkStatus. Otherwise
 * it builds a request from the shared TopNPeopleCache context, fetches, and logs time and network
 * events. It then writes the new data through cacheLoader, keeps the current cache, or clears it.
 * In every network outcome it stores an entry in cacheHolder, logs the store duration and calls
 * invalidateCache before returning.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.Callable;

final class BlockingRequestTask implements Callable {
    private final RequestExecutor owner;
    private final boolean networkAllowed;
    /**
     * Passed to checkStatus, where true skips the comparison with the cached entry's request type,
     * and on to cacheLoader and cacheHolder; the network branch may overwrite its local copy
     * before the store.
     */
    private final boolean bypassCache;
    /**
     * Stamped on whichever TopNResponse the network branch stores, whether it carries data or only
     * a status.
     */
    private final UUID requestId;

    @Override
    public final Object call() {
        RequestExecutor requestExecutor = this.owner;
        boolean usingNetwork = this.networkAllowed;
        boolean isBypassCache = this.bypassCache;
        UUID requestId = this.requestId;

        // Read once up front; this same snapshot feeds every checkStatus call and the later expiry
        // test.
        TopNResponse cachedResponse = requestExecutor.context.cacheHolder.get();

        WebResponse webResponse;
        if (!usingNetwork) {
            // With null data, checkStatus can yield only 6, 7 or 8, never 2, and the cached entry
            // is returned unchanged beside that status.
            int checkStatus = requestExecutor.checkStatus(cachedResponse, null, isBypassCache);
            MessageConverter.logStatus(checkStatus, requestExecutor.requestType);
            RefreshDataResponse dataResponse = RefreshDataResponse.of(checkStatus);
            webResponse = WebResponse.of(dataResponse, cachedResponse);
        } else {
            // Started before the request is built, so the span covers building, the call and the
            // conversion.
            Duration timer = requestExecutor.context.eventLogger.startTimer();
            Location newData = null;

            int status;
            try {
                ProfileServiceStub stub = requestExecutor.context.sessionState.channel;
                jbp builderMessageType = CountHolder.DEFAULT_INSTANCE.m();
                // The request's count field is filled from timeoutMs, which the RequestExecutor
                // constructor takes from extendedLimit for request type 4 and from defaultLimit
                // otherwise.
                int countToUse = requestExecutor.timeoutMs;
                if (builderMessageType.c) {
                    builderMessageType.i();
                    builderMessageType.c = false;
                }
                CountHolder messageType = (CountHolder) builderMessageType.b;
                messageType.count = countToUse;
                CountHolder presenceRequest = (CountHolder) builderMessageType.o();
                RequestContextBuilder clientConfig = RequestContext.builder();
                clientConfig.setSettings(requestExecutor.context.settings);
                clientConfig.clientConfig = requestExecutor.context.clientConfig;
                clientConfig.deadline = requestExecutor.context.sessionState.deadline;
                clientConfig.setAccountKey(requestExecutor.context.account);
                RequestContext clientConfiguration = clientConfig.build();
                PersonFieldSet set = ProfileServiceStub.buildRequest(presenceRequest, clientConfiguration);
                CallMetadata metadata = new CallMetadata();
                ProfileServiceStub service = (ProfileServiceStub) stub;
                PeopleServiceStub topNPeopleResponse =
                    (PeopleServiceStub) service.withContext(clientConfiguration).f(CallMetadata.KEY, metadata);
                Location cacheData = LicenseProtoMapper.buildFileEntries(
                    ProfileServiceStub.unwrapResponse(topNPeopleResponse.request(set)), metadata);
                // With data in hand the status is 2, unless bypass is off and the cached entry's
                // request type is already at least this one's (6), or the device is no longer
                // connected (7).
                status = requestExecutor.checkStatus(cachedResponse, cacheData, isBypassCache);
                newData = cacheData;
            } catch (ResultException exception) {
                // The exception supplies the status, and nulling the timer keeps the failure from
                // being logged with a duration; newData stays null, so the later branches treat
                // this as no data.
                status = exception.getStatus();
                timer = null;
            }

            // Only a status-2 fetch reports its span; for example, status 6 with fresh data still
            // logs counts but passes a null duration.
            Duration longRequestDuration = status != 2 ? null : timer;
            EventLogging.logTimeEvent(
                requestExecutor.context.eventLogger,
                requestExecutor.maxAttempts,
                TopNPeopleCache.getTotalCount(newData),
                LogContext.DEFAULT
            );
            EventLogging.logNetworkEvent(
                requestExecutor.context.eventLogger,
                requestExecutor.maxAttempts,
                MetricCodeMapper.toCanonicalCode(status),
                TopNPeopleCache.getOtherCount(newData),
                longRequestDuration,
                LogContext.DEFAULT
            );

            MessageConverter.logStatus(status, requestExecutor.requestType);
            long requestTime = System.currentTimeMillis();

            TopNResponse builtEntry = null;
            // Any non-null fetch result becomes a full entry, whatever its status, including 6.
            if (newData != null) {
                Duration writeTimer = requestExecutor.context.eventLogger.startTimer();
                TopNResponseBuilder builder = TopNResponse.builder();
                builder.setData(newData, requestExecutor.context.settings, requestExecutor.context.locale);
                builder.requestType = requestExecutor.requestType;
                builder.status = status;
                builder.setTimestamp(requestTime);
                builder.requestId = requestId;
                builtEntry = builder.build();

                // With asyncCacheWrite, event 16 is left to ReportCallback, whose b logs
                // writeTimer's span and whose a logs event 35 for a Throwable; otherwise the write
                // runs inline and event 16 is logged right after it.
                if (TopNFlags.INSTANCE.get().asyncCacheWrite()) {
                    inv write = requestExecutor.context.cacheLoader.writeAsync(
                        builtEntry,
                        newData,
                        isBypassCache,
                        requestExecutor.context.listeningExecutor
                    );
                    inh callback = new ReportCallback(requestExecutor, writeTimer, null);
                    ipc.v(write, callback, requestExecutor.context.listeningExecutor);
                } else {
                    requestExecutor.context.cacheLoader.write(builtEntry, newData, isBypassCache);
                    EventLogging.logDurationEvent(requestExecutor.context.eventLogger, 16, writeTimer, LogContext.DEFAULT);
                }
            } else if (status != 4 && !cachedResponse.isExpired()) {
                isBypassCache = false;
            } else {
                if (cachedResponse.isExpired()) {
                    String.format("%s: Clear cache due to cache data is expired", MessageConverter.requestTypeToString(requestExecutor.requestType));
                }
                // Reached on status 4 or an expired cache: cacheLoader is cleared and the
                // status-only entry is then stored with bypass true.
                requestExecutor.context.cacheLoader.clear();
                isBypassCache = true;
            }

            // Covers both no-data branches, so cacheHolder receives an entry carrying this status
            // and requestId on every network outcome.
            if (builtEntry == null) {
                builtEntry = TopNResponse.forStatus(status, requestId);
            }

            // Event 17 times only the cacheHolder store, and invalidateCache follows it in every
            // branch.
            Duration storeTimer = requestExecutor.context.eventLogger.startTimer();
            requestExecutor.context.cacheHolder.put(builtEntry, isBypassCache);
            EventLogging.logDurationEvent(requestExecutor.context.eventLogger, 17, storeTimer, LogContext.DEFAULT);
            requestExecutor.context.invalidateCache();

            RefreshDataResponse dataResponse = RefreshDataResponse.of(status);
            webResponse = WebResponse.of(dataResponse, builtEntry);
        }
        return webResponse;
    }

    public BlockingRequestTask(RequestExecutor owner, boolean networkAllowed, boolean bypassCache, UUID requestId) {
        this.owner = owner;
        this.networkAllowed = networkAllowed;
        this.bypassCache = bypassCache;
        this.requestId = requestId;
    }
}
