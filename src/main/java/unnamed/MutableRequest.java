package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An autocomplete session over the device's contacts: each query delivers the matching email
 * rows to the callback, and the session ends when its outcome is reported.
 */
public class MutableRequest extends Request2 implements Parcelable {
    public static final Parcelable.Creator<MutableRequest> CREATOR =
            (Parcelable.Creator<MutableRequest>) (Parcelable.Creator) new ParcelCreator((int[][]) null);

    private static final String TAG = "MutableRequest";
    private static final String[] PROJECTION =
            {Email.DISPLAY_NAME_PRIMARY, Email.ADDRESS, Email.PHOTO_THUMBNAIL_URI};

    private final Context context;
    private final int limit;
    private final ResultCallback callback;
    // Addresses the user was shown, for the outcome report.
    private final Set<String> shown = new HashSet<>();
    private boolean closed;

    MutableRequest(Context context, int limit, ResultCallback callback) {
        this.context = context;
        this.limit = limit;
        this.callback = callback;
    }

    // What the session was opened with (see RequestFactory.create); unset on device sessions.
    public ParcelableRef target;
    public String url;
    public ConfigParcelable config;
    public ExtraMap extras;
    public boolean externalURI;
    // State kept across a Parcel; ParcelCreator kind 10 restores it after create.
    public final HashMap<String, String> headers = new HashMap<>();
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public boolean unique;
    public boolean ignoreDomainRegistry;
    public Integer intValue;
    public Long longValue;

    /**
     * A session opened from its config alone, as a Parcel restores it: there is no context, so it
     * cannot query the device's contacts itself.
     */
    MutableRequest(ParcelableRef target, String url, ConfigParcelable config, ResultCallback callback,
            ExtraMap extras, boolean externalURI) {
        // A device session goes into a Parcel without a config, and comes back with the default.
        this(null, config == null ? ConfigParcelable.getDefault().limit : config.limit, callback);
        this.target = target;
        this.url = url;
        this.config = config;
        this.extras = extras;
        this.externalURI = externalURI;
        createdAt = System.currentTimeMillis();
        updatedAt = createdAt;
    }

    /** Runs the query on the calling thread and delivers its rows as one complete delivery. */
    public final void setQuery(String query) {
        Uri uri = Uri.withAppendedPath(Email.CONTENT_FILTER_URI, Uri.encode(query)).buildUpon()
                .appendQueryParameter(ContactsContract.LIMIT_PARAM_KEY, String.valueOf(limit))
                .build();
        List<ParcelableRecord> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                EmailAddressBuilder address = EmailAddress.builder();
                address.setAddress(cursor.getString(1));
                String name = cursor.getString(0);
                String photo = cursor.getString(2);
                BaseProfile profile = new BaseProfile(
                        name == null ? new BaseProfile.Name[0]
                                : new BaseProfile.Name[] {new BaseProfile.Name(name)},
                        new EmailAddress[] {address.build()},
                        photo == null ? new BaseProfile.Photo[0]
                                : new BaseProfile.Photo[] {new BaseProfile.Photo(photo)});
                rows.add(new ParcelableRecord(ContactType.DEVICE_CONTACT, ImmutableList2.of(),
                        profile, null));
            }
        } catch (SecurityException e) {
            // Without the contacts permission the query finds nothing.
            Log.w(TAG, "Cannot read contacts", e);
        }
        callback.deliver(rows.toArray(new ParcelableRecord[0]), new ResultStatus(true));
    }

    /** Notes that the contact with this address was shown to the user. */
    public final void lookup(EmailAddress address) {
        shown.add(address.address.toString());
    }

    /**
     * Ends the session with its outcome (2: the given addresses were chosen, 3: nothing was).
     */
    public final void reportOutcome(int outcome, EmailAddress[] chosen) throws SessionException {
        if (closed) {
            throw new SessionException("Session already closed");
        }
        closed = true;
        Log.i(TAG, "Autocomplete outcome " + outcome + ": " + shown.size() + " shown, "
                + (chosen == null ? 0 : chosen.length) + " chosen");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in the order ParcelCreator kind 10 reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(target, flags);
        dest.writeByte(externalURI ? (byte) 1 : (byte) 0);
        dest.writeString(url);
        dest.writeParcelable(config, flags);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(expiresAt);
        dest.writeByte(unique ? (byte) 1 : (byte) 0);
        dest.writeByte(ignoreDomainRegistry ? (byte) 1 : (byte) 0);
        dest.writeValue(intValue);
        dest.writeValue(longValue);
        // The reader walks the bundle's keys, so a session without extras writes an empty one.
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (java.util.Map.Entry<String, ExtraValue> entry : extras.entrySet()) {
                bundle.putParcelable(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(bundle);
        dest.writeSerializable(headers);
    }
}
