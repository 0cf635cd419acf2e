package unnamed;

import android.content.Context;

/**
 * A maintenance pass over the people databases of several accounts: the ids to visit, which of them
 * to open (idFilter), and what each database is opened with.
 */
final class LookupBatch {
    final String[] ids;
    final hvn<String> idFilter;
    final Context sessionContext;
    final EventSink logger;
    final ExecutorHolder executorHolder;

    LookupBatch(String[] ids, hvn<String> idFilter, Context sessionContext, EventSink logger, ExecutorHolder executorHolder) {
        this.ids = ids;
        this.idFilter = idFilter;
        this.sessionContext = sessionContext;
        this.logger = logger;
        this.executorHolder = executorHolder;
    }
}
