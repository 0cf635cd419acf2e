/*
 * Marks each record in the captured list as pending deletion through BatchFlagUpdater, saves them,
 * and returns the same list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchFlagCallable implements Callable {
    private final BatchFlagUpdater updater;
    private final List ids;

    public BatchFlagCallable(BatchFlagUpdater updater, List ids) {
        this.updater = updater;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        BatchFlagUpdater batchFlagUpdater = this.updater;
        List list = this.ids;
        batchFlagUpdater.setFlags(list, true);
        return list;
    }
}
