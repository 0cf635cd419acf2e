/*
 * Supplier that, on each get(), constructs a ClearcutClient for the holder's context with the
 * verbose sync-components log name and a null account name, then returns a new OneGoogleUtil.
 */
package unnamed;

import android.content.Context;

final class VerboseSyncComponentsSupplier implements Supplier {
    private final SyncContextHolder holder;

    public VerboseSyncComponentsSupplier(SyncContextHolder syncContextHolder) {
        this.holder = syncContextHolder;
    }

    @Override
    public final Object get() {
        Context context = this.holder.context;
        new ClearcutClient(context, "MDI_SYNC_COMPONENTS_VERBOSE", null);
        return new OneGoogleUtil();
    }
}
