// Stand-in for ExoPlayer's system handler wrapper's message.
package unnamed;

import android.os.Message;

/** A message waiting to be sent: set a, then call a(). */
public final class dok {
    public Message a;

    public final void a() {
        a.sendToTarget();
        a = null;
    }
}
