/*
 * Loads device contacts with one Contacts provider query over the email and phone data rows,
 * sorted by contact id with super-primary and primary rows first. loadContacts groups the rows per
 * contact into ContactRows. Each group takes its contact-level values and signals from its first
 * row and collects every non-null field value. The groups are then filtered by the lowercased
 * prefix against name tokens, lowercased emails and normalized number runs, and each group kept
 * becomes a ContactEntry.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Reads the device's contacts (their emails and phone numbers) from the Contacts provider. */
public final class DeviceContactsLoader {
    public static final String TAG = DeviceContactsLoader.class.getSimpleName();

    /**
     * ContactRows reads these columns by index, so the order is fixed: 0 is the contact id, 5 the
     * email or number, 6 the normalized number, 7 and 8 the primary flags, and 13 the pin value.
     */
    private static final String[] PROJECTION = {
            Data.CONTACT_ID, Data.LOOKUP_KEY, Data.DISPLAY_NAME_PRIMARY, Data.PHOTO_THUMBNAIL_URI,
            Data.MIMETYPE, Data.DATA1, Phone.NORMALIZED_NUMBER, Data.IS_PRIMARY, Data.IS_SUPER_PRIMARY,
            Data.TIMES_USED, Data.LAST_TIME_USED, Data.STARRED, Data.SEND_TO_VOICEMAIL, Data.PINNED,
            Data.CUSTOM_RINGTONE, Data.TIMES_CONTACTED, Data.LAST_TIME_CONTACTED};

    private DeviceContactsLoader() {
    }

    /**
     * The contacts with an email or phone number of the types settings asks for, one entry per
     * contact in contact order, its primary field first. A non-empty prefix keeps the contacts with
     * a name word, email or number run starting with it. Without read access the list is empty
     * (logged as event 22, as other device-contact load failures are).
     */
    public static ImmutableList<ContactEntry> loadContacts(Context context, String prefix, ParcelableRef settings,
            ContactsStore names, EventSink logger, LogContext logContext) {
        List<String> mimeTypes = new ArrayList<>();
        if (settings.fieldTypes.contains(FieldType.EMAIL)) {
            mimeTypes.add(Email.CONTENT_ITEM_TYPE);
        }
        if (settings.fieldTypes.contains(FieldType.PHONE_NUMBER)) {
            mimeTypes.add(Phone.CONTENT_ITEM_TYPE);
        }
        List<ContactEntry> contacts = new ArrayList<>();
        // When settings ask for neither field type, the result is an empty list and no query is
        // run.
        if (mimeTypes.isEmpty()) {
            return ImmutableList2.copyOf(contacts);
        }
        // With both types, the two placeholders take the two entries of mimeTypes in order.
        String selection = Data.MIMETYPE + (mimeTypes.size() == 1 ? "=?" : " IN (?,?)");
        // ContactRows takes its field signals from a contact's first row, so putting
        // super-primary, then primary rows first within each contact makes that row the primary
        // one.
        String order = Data.CONTACT_ID + "," + Data.IS_SUPER_PRIMARY + " DESC," + Data.IS_PRIMARY + " DESC";
        // Insertion order keeps the contacts in the order their first row came, which is contact
        // id order.
        Map<Long, ContactRows> byContact = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(
                Data.CONTENT_URI, PROJECTION, selection, mimeTypes.toArray(new String[0]), order)) {
            // A null cursor counts as no rows.
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                ContactRows rows = byContact.get(id);
                if (rows == null) {
                    rows = new ContactRows(cursor);
                    byContact.put(id, rows);
                }
                rows.addField(cursor);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Error loading device contacts.", e);
            EventBuilder event = EventLogging.newEventBuilder(logger, logContext);
            event.setEventType(22);
            event.setStatus(4);
            event.setException(e);
            event.log();
        }
        // An empty prefix keeps every contact. For example, "Jo" becomes "jo" and keeps a contact
        // whose email starts with "jo".
        String query = prefix.toLowerCase(Locale.ROOT);
        for (ContactRows rows : byContact.values()) {
            if (query.isEmpty() || rows.matches(query, names)) {
                contacts.add(rows.toEntry());
            }
        }
        return ImmutableList2.copyOf(contacts);
    }

    /** One contact's rows as they are read. */
    private static final class ContactRows {
        private final long id;
        private final String lookupKey;
        private final String name;
        private final String photoUri;
        private final List<ContactInfo> fields = new ArrayList<>();
        private final ContactSignals signals = new ContactSignals();

        ContactRows(Cursor cursor) {
            id = cursor.getLong(0);
            lookupKey = cursor.getString(1);
            name = cursor.getString(2);
            photoUri = cursor.getString(3);
            signals.hasAvatar = photoUri != null;
            signals.starred = cursor.getInt(11) != 0;
            signals.sentToVoicemail = cursor.getInt(12) != 0;
            // Pinned when the pin value is positive; the raw value is kept as the position.
            signals.pinned = cursor.getInt(13) > 0;
            signals.pinnedPosition = cursor.getInt(13);
            signals.hasCustomRingtone = cursor.getString(14) != null;
            signals.timesContacted = cursor.getInt(15);
            signals.lastTimeContactedMillis = cursor.getLong(16);
            // The rows come primary first, so the field signals are the primary field's.
            signals.fieldIsPrimary = cursor.getInt(7) != 0;
            signals.fieldIsSuperPrimary = cursor.getInt(8) != 0;
            signals.fieldTimesUsed = cursor.getInt(9);
            signals.fieldLastTimeUsedMillis = cursor.getLong(10);
        }

        void addField(Cursor cursor) {
            String value = cursor.getString(5);
            // A row without a value adds no field, but the group was already created, so a contact
            // can end up with no fields.
            if (value == null) {
                return;
            }
            if (Email.CONTENT_ITEM_TYPE.equals(cursor.getString(4))) {
                fields.add(new ContactInfo(FieldType.EMAIL, value, ""));
            } else {
                // A phone field carries the normalized number, or "" when the provider has none;
                // an email field carries "".
                String canonical = cursor.getString(6);
                fields.add(new ContactInfo(FieldType.PHONE_NUMBER, value, canonical == null ? "" : canonical));
            }
            // Reset after every field added, so it ends as the contact's field count.
            signals.numCommunicationChannels = fields.size();
        }

        /**
         * Returns true at the first name token, lowercased email or normalized number run that
         * starts with the query.
         */
        boolean matches(String query, ContactsStore names) {
            for (Token token : names.tokenize(name)) {
                if (token.value.startsWith(query)) {
                    return true;
                }
            }
            for (ContactInfo field : fields) {
                if (field.type == FieldType.EMAIL) {
                    if (field.value.toLowerCase(Locale.ROOT).startsWith(query)) {
                        return true;
                    }
                } else {
                    for (Token run : ContactsStore.normalizedTokensOf(field.value)) {
                        if (run.value.startsWith(query)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        ContactEntry toEntry() {
            List<ContactName> contactNames = new ArrayList<>();
            // A contact with no display name gets an empty name list.
            if (name != null) {
                contactNames.add(new ContactName(name));
            }
            return new ContactEntry(id, lookupKey, ImmutableList2.copyOf(contactNames),
                    photoUri == null ? null : new BaseProfile.Photo(photoUri),
                    ImmutableList2.copyOf(fields), signals);
        }
    }
}
