package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The people picker's data layer: searches the device's contacts through an autocomplete session
 * (MutableRequest) on the picker's executor, hands the matches to the listeners on the main thread,
 * makes chip items and keeps the chosen ones. Only the chosen items are parceled; init() brings
 * the rest back.
 */
public final class PeopleKitDataLayer implements ContactSelector {
    private static final String TAG = "PeopleKitDataLayer";
    public static final Parcelable.Creator<PeopleKitDataLayer> CREATOR = new Parcelable.Creator<PeopleKitDataLayer>() {
        @Override
        public PeopleKitDataLayer createFromParcel(Parcel in) {
            ArrayList<ChipItem> selected = new ArrayList<>();
            in.readList(selected, ChipItem.class.getClassLoader());
            return new PeopleKitDataLayer(selected);
        }

        @Override
        public PeopleKitDataLayer[] newArray(int size) {
            return new PeopleKitDataLayer[size];
        }
    };

    final ArrayList<ChipItem> selected;
    private final List<ContactLoadListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestFactory requestFactory = new RequestFactory();
    private Context context;
    private ExecutorService executor;
    private MutableRequest request;
    private Future<?> pending;
    // Numbers the queries, so listeners can tell the result sets apart.
    private int queryCount;
    private ContactKey lastKey;

    PeopleKitDataLayer(ArrayList<ChipItem> selected) {
        this.selected = selected;
    }

    @Override
    public final void init(Context context, ExecutorService executorService, ChipSession chipSession, ContactSourceFactory contactSourceFactory) {
        this.context = context;
        this.executor = executorService;
        start();
    }

    /** Opens an autocomplete session unless one is open. */
    @Override
    public final void start() {
        if (request == null) {
            request = openSession(this::deliver);
        }
    }

    /** Cancels the running query and ends the session with what was chosen. */
    @Override
    public final void stop() {
        cancel();
        if (request == null) {
            return;
        }
        EmailAddress[] chosen = new EmailAddress[selected.size()];
        for (int i = 0; i < chosen.length; i++) {
            EmailAddressBuilder address = EmailAddress.builder();
            address.setAddress(selected.get(i).getEmail());
            chosen[i] = address.build();
        }
        try {
            request.reportOutcome(chosen.length == 0 ? 3 : 2, chosen);
        } catch (SessionException e) {
            Log.w(TAG, "Session already ended", e);
        }
        request = null;
    }

    @Override
    public final void cancel() {
        if (pending != null) {
            pending.cancel(true);
            pending = null;
        }
    }

    @Override
    public final void addListener(ContactLoadListener listener) {
        listeners.add(listener);
    }

    /** Replaces the running query; its matches reach the listeners. */
    @Override
    public final void setQuery(String query) {
        cancel();
        MutableRequest session = request;
        Builder key = new Builder();
        key.key = query;
        key.id = ++queryCount;
        lastKey = new ContactKey(key);
        pending = executor.submit(() -> session.setQuery(query));
    }

    // Runs on the executor; a session stopped meanwhile delivers nothing.
    private void deliver(ParcelableRecord[] records, ResultStatus status) {
        MutableRequest session = request;
        if (session == null) {
            return;
        }
        ContactKey key = lastKey;
        List<ChipItem> items = new ArrayList<>();
        for (ParcelableRecord record : records) {
            for (EmailAddress email : record.profile.getEmails()) {
                session.lookup(email);
                ChipItem item = createItem(nameOf(record.profile), email.address.toString(), context);
                item.setImageUrl(photoOf(record.profile));
                items.add(item);
            }
        }
        mainHandler.post(() -> {
            for (ContactLoadListener listener : listeners) {
                listener.onContactsLoaded(items, key);
                listener.onComplete();
            }
        });
    }

    @Override
    public final ChipItem createItem(String itemString, Context context) {
        return createItem(null, itemString, context);
    }

    @Override
    public final ChipItem createItem(String name, String address, Context context) {
        SectionHeaderItemBuilder builder = SectionHeaderItem.builder();
        builder.displayName = name;
        builder.address = address;
        return builder.build(context);
    }

    @Override
    public final ChipItem createItem(ItemProto proto) {
        return createItem(null, proto.value, context);
    }

    @Override
    public final void addItem(ChipItem item) {
        selected.add(item);
    }

    @Override
    public final void removeItem(ChipItem item) {
        selected.remove(item);
    }

    @Override
    public final void updateItem(ChipItem item) {
        int index = selected.indexOf(item);
        if (index >= 0) {
            selected.set(index, item);
        }
    }

    /** Looks the item's address up in the contacts and fills in its name and photo. */
    @Override
    public final void loadDetails(ChipItem item, DetailsCallback callback) {
        lookUp(item, mainHandler, callback::onDetailsLoaded);
    }

    /** Looks up the items that are new in current; the found names are set on the main thread. */
    @Override
    public final void updateItems(List<ChipItem> current, List<ChipItem> previous, ItemUpdateNotifier callback) {
        for (ChipItem item : current) {
            if (!previous.contains(item)) {
                lookUp(item, callback.owner.handler, () -> { });
            }
        }
    }

    // Runs a one-off session for the item's address; applies the first match on handler, then done.
    private void lookUp(ChipItem item, Handler handler, Runnable done) {
        MutableRequest[] holder = new MutableRequest[1];
        MutableRequest session = openSession((records, status) -> handler.post(() -> {
            endLookup(holder[0]);
            for (ParcelableRecord record : records) {
                for (EmailAddress email : record.profile.getEmails()) {
                    if (email.address.toString().equalsIgnoreCase(item.getEmail())) {
                        item.setUsername(nameOf(record.profile));
                        item.setImageUrl(photoOf(record.profile));
                        done.run();
                        return;
                    }
                }
            }
            done.run();
        }));
        holder[0] = session;
        executor.execute(() -> session.setQuery(item.getEmail()));
    }

    // Ends a one-off lookup session, reporting that nothing was chosen.
    private static void endLookup(MutableRequest session) {
        try {
            session.reportOutcome(3, new EmailAddress[0]);
        } catch (SessionException e) {
            Log.w(TAG, "Session already ended", e);
        }
    }

    private MutableRequest openSession(ResultCallback callback) {
        ConfigParcelable config = requestFactory.defaultConfig;
        return requestFactory.createSession(context, config, config, callback);
    }

    private static String nameOf(BaseProfile profile) {
        return profile.getNames().length == 0 ? null : profile.getNames()[0].value.toString();
    }

    private static String photoOf(BaseProfile profile) {
        return profile.getPhotos().length == 0 ? null : profile.getPhotos()[0].url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(selected);
    }
}
