package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.Executors;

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

    // The device's contacts, which the sessions search; made with the first session.
    private ContactsManager deviceContacts;

    /**
     * Opens a session that searches the device's contacts' email addresses and sends the results
     * of each query to the callback.
     */
    public final synchronized MutableRequest createSession(Context context,
            ConfigParcelable clientConfig, ConfigParcelable sessionConfig, ResultCallback callback) {
        if (deviceContacts == null) {
            deviceContacts = new ContactsManager(context, Executors.newSingleThreadExecutor(),
                    new ParcelableRef(iam.of(FieldType.EMAIL), clientConfig.limit),
                    Locale.getDefault(), new SessionEvents(), null);
        }
        return new MutableRequest(deviceContacts, Math.min(clientConfig.limit, sessionConfig.limit),
                callback);
    }

    /** The sessions' events (a failed contacts read, say) go to the log; nothing sends them. */
    private static final class SessionEvents implements EventSink {
        @Override
        public void record(TimingInfo timing, LogContext context) {
            Log.i(TAG, "Autocomplete event " + timing.endTime);
        }

        @Override
        public Duration asObservable() {
            return Duration.started(System::nanoTime);
        }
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
