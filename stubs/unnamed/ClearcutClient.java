// Stand-in for the Clearcut logging client (outside transport); see dsg, which logs the events.
package unnamed;

import android.content.Context;

public class ClearcutClient extends dsg {
    public ClearcutClient(Context context, String logSource, String account) {
        super(context, logSource, account);
    }

    /** A client with no account of its own. */
    public static ClearcutClient create(Context context, String logSource) {
        return new ClearcutClient(context, logSource, null);
    }

    public final ClearcutEventBuilder newEvent(byte[] bytes) {
        return e(bytes);
    }
}
