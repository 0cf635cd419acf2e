package unnamed;

import android.util.Log;

/**
 * Follows the two steps ChainedCallback starts. Mode 0 (two-argument constructor) takes the
 * stored sync state just loaded as the latest one. Mode 1 (the byte[] overload, whose array is
 * ignored) follows the snapshot's write to the in-app cache, which leaves nothing to update.
 * Failures of either are logged.
 */
public final class ConfigUpdateCallback implements FutureCallback {
    private static final String TAG = "ConfigUpdateCallback";
    private final int mode;
    private final SyncService service;
    private final AccountModelTarget account;

    public ConfigUpdateCallback(SyncService service, AccountModelTarget account) {
        this.mode = 0;
        this.service = service;
        this.account = account;
    }

    public ConfigUpdateCallback(SyncService service, AccountModelTarget account, byte[] unused) {
        this.mode = 1;
        this.service = service;
        this.account = account;
    }

    @Override
    public final void onSuccess(Object result) {
        if (mode == 0) {
            service.latestState.set((AccountModelTarget) result);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        Log.w(TAG, mode == 0 ? "Loading the sync state failed" : "Writing the synced snapshot failed", error);
    }
}
