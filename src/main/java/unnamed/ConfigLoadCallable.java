/*
 * Reads the stored sync state from the app's sync state DAO on whatever executor runs it;
 * ChainedCallback submits it to the service executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigLoadCallable implements Callable {
    private final SyncService service;

    public ConfigLoadCallable(SyncService service) {
        this.service = service;
    }

    // Callable.call()
    @Override
    public final Object call() {
        return service.app.syncStateDao().loadState();
    }
}
