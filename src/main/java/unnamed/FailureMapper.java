/*
 * Converts a ResultException from the async chain into a status-only WebResponse. It stores that
 * entry in cacheHolder with bypass false, logs event 17 and invalidates the cache, like the other
 * paths. Unlike the blocking path, it never clears cacheLoader, whatever the status.
 */
package unnamed;

import java.util.UUID;

/**
 * Reached only for ResultException failures, because execute2 registers it for that class.
 */
final class FailureMapper implements hvb {
    private final RequestExecutor owner;
    private final UUID requestId;

    @Override
    public final Object apply(Object e) {
        RequestExecutor requestExecutor = this.owner;
        UUID requestId = this.requestId;

        ResultException exception = (ResultException) e;
        int errorCode = TopNPeopleCache.NO_FLAG;
        int status = exception.getStatus();

        // The entry holds only the exception's status and the caller's requestId, so readers of
        // cacheHolder see the failure code.
        TopNResponse failureResponse = TopNResponse.forStatus(status, requestId);
        Duration storeTimer = requestExecutor.context.eventLogger.startTimer();
        requestExecutor.context.cacheHolder.put(failureResponse, false);
        EventLogging.logDurationEvent(requestExecutor.context.eventLogger, 17, storeTimer, LogContext.DEFAULT);
        requestExecutor.context.invalidateCache();

        return WebResponse.of(RefreshDataResponse.of(status), failureResponse);
    }

    public FailureMapper(RequestExecutor owner, UUID requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }
}
