package unnamed;

import java.util.List;

/** One autocomplete result: what kind of contact it is, its values and the person behind it. */
public class ParcelableRecord {
    public final ContactType type;
    public final List<ParcelableEntry> entries;
    // Null for results with no person behind them, such as groups.
    public final BaseProfile profile;
    public final ParcelableDetails details;

    public ParcelableRecord(ContactType type, List<ParcelableEntry> entries, BaseProfile profile,
            ParcelableDetails details) {
        this.type = type;
        this.entries = entries;
        this.profile = profile;
        this.details = details;
    }

    public static ParcelableRecordBuilder builder() {
        return new ParcelableRecordBuilder();
    }
}
