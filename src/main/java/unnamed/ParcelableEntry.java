package unnamed;

import java.util.Comparator;

/** One value of a person (an email, phone, ...), with details of where it came from. */
public abstract class ParcelableEntry {
    /** Orders entries by their value text. */
    public static final Comparator<ParcelableEntry> COMPARATOR =
            (a, b) -> a.getValue().toString().compareTo(b.getValue().toString());

    public abstract CharSequence getValue();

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
