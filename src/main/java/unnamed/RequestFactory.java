package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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
                    Locale.getDefault(), sessionEvents(context), null);
        }
        return new MutableRequest(deviceContacts, Math.min(clientConfig.limit, sessionConfig.limit),
                callback);
    }

    /**
     * The sessions' events (a failed contacts read, say), sent through the client's sender as the
     * people library's events are; numbered from 1.
     */
    private EventRecorder2 sessionEvents(Context context) {
        SenderFactory senders = clientSettings != null ? clientSettings.senderFactory : new SenderFactory(context);
        EncoderConfig session = new EncoderConfig(new ClientAppInfo(Build.MODEL, context.getPackageName()),
                0, 1, () -> new String[0], new ContactTypeSource(Optional.empty()), 0, 0, 0, 0, 0, 0, 0, 0);
        AtomicInteger ids = new AtomicInteger();
        return new EventRecorder2(senders.createSender(accountName, "SENDKIT"), session, System::nanoTime,
                ids::incrementAndGet);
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
