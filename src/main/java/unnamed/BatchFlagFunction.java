/*
 * Builds the remote request stream for a captured list of ids. Each id is expanded through
 * RequestMapper with the DesignsService taken from the updater's credentials manager, and the
 * results are mapped by IterableMapper.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BatchFlagFunction implements Function {
    private final BatchFlagUpdater updater;
    private final List ids;

    public BatchFlagFunction(BatchFlagUpdater updater, List ids) {
        this.updater = updater;
        this.ids = ids;
    }

    @Override
    public final Object apply(Object object) {
        BatchFlagUpdater batchFlagUpdater = this.updater;
        List list = this.ids;
        List results = (List)object;
        DesignsService designsService = (DesignsService) batchFlagUpdater.store.credentials;
        DeferredResult requests = DeferredResult.fromList(list).flatMap(new RequestMapper((DesignsService)designsService, (short[])null));
        IterableMapper mapper = IterableMapper.INSTANCE;
        Function<? super Object, ? extends Object> defaultMapper = FunctionChecks.DEFAULT_MAPPER;
        DeferredResult mapped = requests.map(mapper);
        FunctionChecks.verify();
        // Applies a 30000 ms timeout and subscribes on the background scheduler, so the calls run
        // off the caller's thread.
        return mapped.timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }
}
