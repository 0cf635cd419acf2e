package unnamed;

/**
 * Builds a GroupMetadata in its parcelable form. The group's size is its name field (the snapshot's
 * member count), the timestamp and account name are the query session id and query it was read for,
 * and batchIndex is the person level position, set on the metadata after construction.
 */
public class GroupMetadataBuilder {
    private int size;
    private boolean hasProfiles;
    private long timestamp;
    private String accountName;
    private GroupAffinity affinity;
    public int batchIndex;

    public final void setName(int size) {
        this.size = size;
    }

    public final void setHasProfiles(boolean hasProfiles) {
        this.hasProfiles = hasProfiles;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final void setAffinity(GroupAffinity affinity) {
        this.affinity = affinity;
    }

    public GroupMetadata build() {
        GroupMetadata metadata = new ByteMatrixParcelable(size, hasProfiles, timestamp, accountName, affinity);
        metadata.personLevelPosition = batchIndex;
        return metadata;
    }
}
