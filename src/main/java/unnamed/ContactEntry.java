package unnamed;

import java.util.List;

/**
 * A device contact read from the Contacts provider: its id and lookup key, its names (first one
 * shown), its photo (null when it has none), its emails and phone numbers in provider order, and
 * the signals ContactScorer ranks it by.
 */
public final class ContactEntry {
    public final long id;
    public final String lookupKey;
    public final List<ContactName> names;
    public final BaseProfile.Photo photo;
    public final List<ContactInfo> fields;
    public final ContactSignals features;

    public ContactEntry(long id, String lookupKey, List<ContactName> names, BaseProfile.Photo photo, List<ContactInfo> fields, ContactSignals features) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.names = names;
        this.photo = photo;
        this.fields = fields;
        this.features = features;
    }
}
