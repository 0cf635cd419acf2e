/*
 * Keeps one shared instance bound to the application context. Receivers are registered as not
 * exported, and each sent intent is limited to this app's package.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Broadcasts that stay inside the app: receivers are not exported and intents go to this package only. */
public final class LocalBroadcasts {
    private static LocalBroadcasts instance;

    private final Context context;

    private LocalBroadcasts(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; later calls ignore their
     * context argument.
     */
    public static synchronized LocalBroadcasts getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcasts(context.getApplicationContext());
        }
        return instance;
    }

    public final void register(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public final void unregister(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public final void sendBroadcast(Intent intent) {
        // Sets the package on a copy, so the caller's intent is left unchanged.
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
