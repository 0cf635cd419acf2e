package unnamed;

import android.os.Parcelable;

/**
 * What a contact group result says about its group: member count, whether its members can be
 * expanded, the query and query session it came from, its affinity, and the position of the person
 * level result it stands for (set after construction). Subclasses give value semantics and the
 * Parcel form.
 */
public abstract class GroupMetadata implements Parcelable {
    public final int size;
    public final boolean canExpandMembers;
    public final long querySessionId;
    public final String query;
    public final GroupAffinity peopleApiAffinity;
    public int personLevelPosition;

    protected GroupMetadata(int size, boolean canExpandMembers, long querySessionId, String query,
            GroupAffinity peopleApiAffinity) {
        this.size = size;
        this.canExpandMembers = canExpandMembers;
        this.querySessionId = querySessionId;
        this.query = query;
        this.peopleApiAffinity = peopleApiAffinity;
    }

    public static GroupMetadataBuilder builder() {
        return new GroupMetadataBuilder();
    }
}
