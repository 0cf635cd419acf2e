/*
 * Sets pendingDeletion to true on the versions in the captured list through CommentFlagUpdater,
 * saves them, and returns the same list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class SetFlagCallable implements Callable {
    private final CommentFlagUpdater updater;
    private final List ids;

    public SetFlagCallable(CommentFlagUpdater updater, List ids) {
        this.updater = updater;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        CommentFlagUpdater commentFlagUpdater = this.updater;
        List list = this.ids;
        commentFlagUpdater.updateFlags(list, true);
        return list;
    }
}
