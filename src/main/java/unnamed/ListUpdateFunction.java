/*
 * Starts the remote cleanup for a captured list of ids, running each through CleanupChainFunction
 * with the DesignsService from the updater's credentials manager.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ListUpdateFunction implements Function {
    private final CommentFlagUpdater updater;
    private final List ids;

    public ListUpdateFunction(CommentFlagUpdater updater, List ids) {
        this.updater = updater;
        this.ids = ids;
    }

    @Override
    public final Object apply(Object object) {
        CommentFlagUpdater commentFlagUpdater = this.updater;
        List list = this.ids;
        List results = (List)object;
        DesignsService designsService = (DesignsService)commentFlagUpdater.store.credentials;
        // No Flags.isEnabled() check comes first, so the requests are always built.
        DeferredResult requests = DeferredResult.fromList(list).flatMap(new CleanupChainFunction(designsService));
        long timeoutMillis = designsService.timeoutMillis;
        // Times out after the service's configured timeout and runs on the background scheduler.
        return requests.timeout(timeoutMillis, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }
}
