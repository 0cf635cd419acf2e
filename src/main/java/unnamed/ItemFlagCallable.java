/*
 * Marks each captured project as pending deletion through MediaFlagUpdater, which saves them in
 * one transaction, and returns the same list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ItemFlagCallable implements Callable {
    private final MediaFlagUpdater updater;
    private final List items;

    public ItemFlagCallable(MediaFlagUpdater updater, List items) {
        this.updater = updater;
        this.items = items;
    }

    @Override
    public final Object call() {
        MediaFlagUpdater mediaFlagUpdater = this.updater;
        List list = this.items;
        mediaFlagUpdater.setFlags(list, true);
        return list;
    }
}
