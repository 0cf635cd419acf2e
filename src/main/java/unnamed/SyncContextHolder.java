package unnamed;

import android.content.Context;

/** Holds the Context that the sync components' suppliers log through. */
final class SyncContextHolder {
    public final Context context;

    SyncContextHolder(Context context) {
        this.context = context;
    }
}
