package unnamed;

/**
 * Builds the ParcelableRecord of a server person or group: callers set the profile (a person) or the
 * details (a group). Server people are of type IN_APP_GAIA (see ContactType.from), and their values
 * are kept in the profile or details, so the record has no entries of its own.
 */
public class ParcelableRecordBuilder {
    public BaseProfile profile;
    public ParcelableDetails details;

    public ParcelableRecord build() {
        return new ParcelableRecord(ContactType.IN_APP_GAIA, ImmutableList2.of(), profile, details);
    }
}
