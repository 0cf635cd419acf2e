/*
 * Turns a list of items into remote cleanup calls, running each element through
 * CleanupChainFunction with the updater's DesignsService.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ItemLoadFunction implements Function {
    private final MediaFlagUpdater updater;

    public ItemLoadFunction(MediaFlagUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final Object apply(Object object) {
        MediaFlagUpdater mediaFlagUpdater = this.updater;
        List list = (List)object;
        DesignsService designsService = (DesignsService)mediaFlagUpdater.store.credentials;
        // When Flags.isEnabled() is true, only the service's unavailable() result is returned.
        // Otherwise a 30000 ms timeout and the background scheduler apply.
        return Flags.isEnabled() ? ((DesignsService)designsService).unavailable() : DeferredResult.fromList(list).flatMap(new CleanupChainFunction(designsService, (byte[])null)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }
}
