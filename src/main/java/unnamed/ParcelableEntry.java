package unnamed;

import java.util.Comparator;
import java.util.Locale;

/** One value of a person (an email, phone, ...), with details of where it came from. */
public abstract class ParcelableEntry {
    /** Orders entries by their value text. */
    public static final Comparator<ParcelableEntry> COMPARATOR =
            (a, b) -> a.getValue().toString().compareTo(b.getValue().toString());

    public abstract CharSequence getValue();

    /** The value entries are matched by: its text, trimmed and lower-cased. */
    public CharSequence key() {
        return getValue().toString().trim().toLowerCase(Locale.ROOT);
    }

    /** Whether the value is an email, a name or a phone number. */
    public abstract FieldType getKind();

    /** How the entry reaches the person; ContactMethodType.PROFILE_ID entries stand for a profile. */
    public abstract ContactMethodType getType();

    /** The profile id a PROFILE_ID entry stands for. */
    public abstract CharSequence getProfileId();

    // The entry's value by its type: the email of an EMAIL entry, the phone of a PHONE entry, the
    // target of an in-app entry.
    public abstract EmailAddress getEmail();

    public abstract ParcelableTag getPhone();

    public abstract ParcelableNote getInAppTarget();

    public abstract Details details();

    /** Where an entry came from: its source. */
    public static final class Details {
        public final Source source;

        public Details(Source source) {
            this.source = source;
        }
    }

    /** A data source, known by its id. */
    public static final class Source {
        public final String id;

        public Source(String id) {
            this.id = id;
        }
    }
}
