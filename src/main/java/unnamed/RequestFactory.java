package unnamed;

import android.content.Context;

/** Makes the people-autocomplete requests and sessions. */
public class RequestFactory {
    /** Log tag of the request code. */
    public static final String TAG = "RequestFactory";

    /** Options of this client; a session's own options can only narrow them. */
    public ConfigParcelable defaultConfig = ConfigParcelable.getDefault();

    /** Opens a session that sends the results of each query to the callback. */
    public final MutableRequest createSession(Context context, ConfigParcelable clientConfig,
            ConfigParcelable sessionConfig, ResultCallback callback) {
        return new MutableRequest(context, Math.min(clientConfig.limit, sessionConfig.limit),
                callback);
    }
}
