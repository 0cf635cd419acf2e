// Stand-in for the Clearcut logging transport (the outside service that uploads the app's log
// events). It keeps what it is given: each event is written to android.util.Log and the last ones
// are kept for a reader. Nothing is sent anywhere.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class dsg {
    private static final String TAG = "Clearcut";
    private static final int KEPT = 200;
    private static final ArrayDeque<Entry> recent = new ArrayDeque<>();

    /** One logged event as the transport received it; eventCode is -1 when none was set. */
    public static final class Entry {
        public final String logSource;
        public final String account;
        public final int eventCode;
        public final byte[] bytes;

        Entry(String logSource, String account, int eventCode, byte[] bytes) {
            this.logSource = logSource;
            this.account = account;
            this.eventCode = eventCode;
            this.bytes = bytes;
        }
    }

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
    /** Set for a client that logs without an account (ClearcutClient.create). */
    boolean anonymous;

    public dsg(Context context, String logSource, String account) {
        this.context = context;
        this.logSource = logSource;
        this.account = account;
    }

    public final ClearcutEventBuilder e(byte[] bytes) {
        return new ClearcutEventBuilder(this, bytes);
    }

    final void keep(String account, int eventCode, byte[] bytes) {
        Log.i(TAG, logSource + " event code=" + eventCode + " bytes=" + bytes.length);
        synchronized (recent) {
            if (recent.size() == KEPT) {
                recent.removeFirst();
            }
            recent.addLast(new Entry(logSource, anonymous ? null : account, eventCode, bytes));
        }
    }

    /** The last events logged in this process, oldest first. */
    public static List<Entry> recentEvents() {
        synchronized (recent) {
            return new ArrayList<>(recent);
        }
    }
}
