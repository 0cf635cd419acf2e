// Stand-in for the Clearcut logging client (outside transport); see dsg, which logs the events.
package unnamed;

import android.content.Context;

public class ClearcutClient extends dsg {
    public ClearcutClient(Context context, String logSource, String account) {
        super(context, logSource, account);
    }

    public final ClearcutEventBuilder newEvent(byte[] bytes) {
        return e(bytes);
    }
}
