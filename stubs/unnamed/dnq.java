// Stand-in for ExoPlayer's listener set: delivers player events on the player's looper.
package unnamed;

import android.os.Looper;
import android.os.Message;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners that get the player's events on the player's looper. */
public final class dnq {
    final List<Object> a = new CopyOnWriteArrayList<>();
    /** Its messages carry the event flag in arg1 and the cle event in obj. */
    public final dnk b;

    public dnq(Looper looper) {
        b = new dol(looper, this::deliver);
    }

    public final void a(Object listener) {
        a.add(listener);
    }

    /** Posts the event to every listener. */
    public final void d(int eventFlag, cle event) {
        ((dol) b).b.obtainMessage(1, eventFlag, 0, event).sendToTarget();
    }

    /** Drops the listeners and any event not yet delivered. */
    public final void e() {
        ((dol) b).b.removeCallbacksAndMessages(null);
        a.clear();
    }

    private boolean deliver(Message message) {
        for (Object listener : a) {
            ((cle) message.obj).a(listener);
        }
        return true;
    }
}
