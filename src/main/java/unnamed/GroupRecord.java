package unnamed;

/**
 * What a session knows about the group one part of a person's data belongs to: the group's encoded
 * id, whether it is in use, its info (null when the group has none), and whether the part has
 * been confirmed.
 */
public abstract class GroupRecord implements ContactSession {
    private final String id;
    private final boolean active;
    private final GroupInfo info;
    private final UpdateResult status = new UpdateResult();

    public GroupRecord(String id, boolean active, GroupInfo info) {
        this.id = id;
        this.active = active;
        this.info = info;
    }

    public final String getId() {
        return id;
    }

    public final boolean isActive() {
        return active;
    }

    public final GroupInfo groupInfo() {
        return info;
    }

    @Override
    public final UpdateResult getStatus() {
        return status;
    }

    /** The item of the group's own profile, present once a loader has noted where it lives. */
    public abstract Target<ParcelableItem> profileItem();
}
