/*
 * Loads the sync state through the app's syncStateDao. The one-argument constructor also stores
 * the loaded value in the service's latestState and returns it read back from there, while the
 * two-argument constructor returns the loaded value without touching latestState.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ProviderLoadCallable implements Callable {
    private final int mode;
    private final SyncService context;

    @Override
    public final Object call() {
        // mode is fixed by whichever constructor was used; the marker array only selects the
        // second constructor and is never stored.
        switch (this.mode) {
            case 0:
                // Refreshes the cached model before returning it.
                SyncService contactSearchContext = this.context;
                contactSearchContext.latestState.set(contactSearchContext.app.syncStateDao().loadState());
                // Reads back from latestState instead of returning the loaded value directly, and
                // casts the result to AccountModelTarget.
                return (AccountModelTarget) contactSearchContext.latestState.get();
            default:
                return this.context.app.syncStateDao().loadState();
        }
    }

    public ProviderLoadCallable(SyncService contactSearchContext) {
        this.mode = 0;
        this.context = contactSearchContext;
    }

    public ProviderLoadCallable(SyncService contactSearchContext, byte[] marker) {
        this.mode = 1;
        this.context = contactSearchContext;
    }
}
