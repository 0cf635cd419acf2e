package unnamed;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * The request executor of a disabled cache (an account that is not signed in): it never fetches,
 * and answers every refresh at once with status 4 and the held entry.
 */
final class FallbackRequestExecutor extends RequestExecutor {
    FallbackRequestExecutor(TopNPeopleCache context, int requestType) {
        super(context, requestType);
    }

    @Override
    public final inv<WebResponse> execute2(boolean bypassCache, UUID requestId, CountDownLatch latch) {
        // Nothing runs, so a traced refresh's latch is released straight away.
        if (latch != null) {
            latch.countDown();
        }
        MessageConverter.logStatus(4, this.requestType);
        return Futures.h(WebResponse.of(RefreshDataResponse.of(4), this.context.cacheHolder.get()));
    }
}
