// Stand-in for the Clearcut logger the app builds per account (outside transport); see dsg.
package unnamed;

import android.content.Context;

public final class ClearcutLogger extends ClearcutClient {
    public ClearcutLogger(Context context, String logSource, String account) {
        super(context, logSource, account);
    }
}
