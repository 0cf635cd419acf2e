package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An autocomplete session over the device's contacts (ContactsManager): each query delivers the
 * matching people with email addresses to the callback, and the session ends when its outcome is
 * reported.
 */
public class MutableRequest extends Request2 implements Parcelable {
    public static final Parcelable.Creator<MutableRequest> CREATOR =
            (Parcelable.Creator<MutableRequest>) (Parcelable.Creator) new ParcelCreator((int[][]) null);

    private static final String TAG = "MutableRequest";
    private final ContactsManager deviceContacts;
    private final int limit;
    private final ResultCallback callback;
    // Addresses the user was shown, for the outcome report.
    private final Set<String> shown = new HashSet<>();
    private boolean closed;

    MutableRequest(ContactsManager deviceContacts, int limit, ResultCallback callback) {
        this.deviceContacts = deviceContacts;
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
     * A session opened from its config alone, as a Parcel restores it: it has no device contacts
     * to query.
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

    /**
     * Looks the query up in the device's contacts on the calling thread and delivers each match
     * with an email address, up to the limit, as one complete delivery.
     */
    public final void setQuery(String query) {
        List<ParcelableRecord> rows = new ArrayList<>();
        for (ContactEntry contact : deviceContacts.fetchContacts(query, LogContext.DEFAULT)) {
            if (rows.size() == limit) {
                break;
            }
            List<EmailAddress> emails = new ArrayList<>();
            for (ContactInfo field : contact.fields) {
                if (field.type == FieldType.EMAIL) {
                    EmailAddressBuilder address = EmailAddress.builder();
                    address.setAddress(field.value);
                    emails.add(address.build());
                }
            }
            if (emails.isEmpty()) {
                continue;
            }
            BaseProfile.Name[] names = new BaseProfile.Name[contact.names.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = new BaseProfile.Name(contact.names.get(i).displayName);
            }
            BaseProfile profile = new BaseProfile(names, emails.toArray(new EmailAddress[0]),
                    contact.photo == null ? new BaseProfile.Photo[0]
                            : new BaseProfile.Photo[] {contact.photo});
            rows.add(new ParcelableRecord(ContactType.DEVICE_CONTACT, ImmutableList2.of(), profile,
                    null));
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
