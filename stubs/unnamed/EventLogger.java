// Stand-in for the Clearcut logger the autocomplete code sends its event protos through (outside
// transport); dsg logs each event and sends nothing.
package unnamed;

import android.content.Context;

public final class EventLogger extends dsg {
    public static final ClientKey<LoggerClient> CLIENT_KEY = new ClientKey<>("ClearcutLogger.API");

    public EventLogger(Context context, String logSource, String accountName) {
        super(context, logSource, accountName);
    }

    public final ClearcutEventBuilder newEvent(BytesProvider event) {
        return e(event.getBytes());
    }
}
