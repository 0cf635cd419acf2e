// Stand-in for ExoPlayer's stream volume manager's volume change receiver.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears volume changes for cnt. */
public final class cns extends BroadcastReceiver {
    private final cnt manager;

    cns(cnt manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        manager.b();
    }
}
