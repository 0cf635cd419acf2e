// Stand-in for the Clearcut logging transport (the outside service that uploads the app's log
// events): each event is written to android.util.Log, its bytes in Base64. Nothing is sent.
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class dsg {
    private static final String TAG = "Clearcut";

    /** Events are kept as log() hands them over, so a flush has nothing left to wait for. */
    public static final class EventQueue {
        public final boolean flush(long timeout, TimeUnit unit) {
            return true;
        }
    }

    public final Context context;
    public final String logSource;
    public final String account;
    public final EventQueue eventQueue = new EventQueue();

    public dsg(Context context, String logSource, String account) {
        this.context = context;
        this.logSource = logSource;
        this.account = account;
    }

    public final ClearcutEventBuilder e(byte[] bytes) {
        return new ClearcutEventBuilder(this, bytes);
    }

    /** Writes the event to Log; eventCode is -1 when none was set. */
    final void keep(String account, int eventCode, byte[] bytes) {
        Log.i(TAG, logSource + " account=" + account + " code=" + eventCode + " bytes="
                + Base64.encodeToString(bytes, Base64.NO_WRAP));
    }
}
