package unnamed;

/** The name the session's group map uses for a GroupRecord. */
public abstract class ItemGroup extends GroupRecord {
    public ItemGroup(String id, boolean active, GroupInfo info) {
        super(id, active, info);
    }
}
