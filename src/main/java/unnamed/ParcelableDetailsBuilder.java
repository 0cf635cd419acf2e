package unnamed;

/**
 * Builds ParcelableDetails (a contact group) in their parcelable form: its id and key (the first
 * two strings of the details), its metadata, its addresses and its member profiles (the links).
 */
public class ParcelableDetailsBuilder {
    private String id;
    private String key;
    public GroupMetadata metadata;
    private ImmutableList2<ParcelableAddress> addresses = ImmutableList2.of();
    private ImmutableList2<BaseFieldValue> profiles = ImmutableList2.of();

    public final void setId(String id) {
        this.id = id;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setAddresses(ImmutableList2<ParcelableAddress> addresses) {
        this.addresses = addresses;
    }

    public final void setProfiles(ImmutableList2<BaseFieldValue> profiles) {
        this.profiles = profiles;
    }

    public ParcelableDetails build() {
        return new ParcelableSummary(id, key, metadata, addresses, profiles);
    }
}
