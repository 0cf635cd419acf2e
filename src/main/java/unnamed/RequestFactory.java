package unnamed;

import android.content.Context;

/** Makes the people-autocomplete requests and sessions. */
public class RequestFactory {
    /** Log tag of the request code. */
    public static final String TAG = "RequestFactory";

    /** Options of this client; a session's own options can only narrow them. */
    public ConfigParcelable defaultConfig = ConfigParcelable.getDefault();

    /** Who the requests are for and how they are logged, when made through newBuilder(). */
    public String accountName;
    public String accountType;
    public Context context;
    public EventConfig clientConfig;
    public Client clientSettings;

    public static RequestFactoryBuilder newBuilder() {
        return new RequestFactoryBuilder();
    }

    /** Opens a session that sends the results of each query to the callback. */
    public final MutableRequest createSession(Context context, ConfigParcelable clientConfig,
            ConfigParcelable sessionConfig, ResultCallback callback) {
        return new MutableRequest(context, Math.min(clientConfig.limit, sessionConfig.limit),
                callback);
    }

    /**
     * Opens a session from its configs, as a Parcel restores one; its results go to the callback
     * (none when restored from a Parcel).
     */
    public static Request2 create(ParcelableRef target, String url, ConfigParcelable config,
            ResultCallback callback, ExtraMap extras, boolean externalURI) {
        return new MutableRequest(target, url, config, callback, extras, externalURI);
    }
}
