// Stand-in for the Clearcut logging client (outside transport); see dsg, which logs the events.
package unnamed;

import android.content.Context;

public class ClearcutClient extends dsg {
    public ClearcutClient(Context context, String logSource, String account) {
        super(context, logSource, account);
    }

    /** A client whose events are logged without an account, even one an event names. */
    public static ClearcutClient create(Context context, String logSource) {
        ClearcutClient client = new ClearcutClient(context, logSource, null);
        client.anonymous = true;
        return client;
    }

    public final ClearcutEventBuilder newEvent(byte[] bytes) {
        return e(bytes);
    }
}
