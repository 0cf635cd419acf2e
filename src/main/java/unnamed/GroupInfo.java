package unnamed;

/** A group's info as the person builders read it: whether it is the primary group, and whether it is hidden. */
public final class GroupInfo {
    private final boolean primary;
    private final boolean hidden;

    public GroupInfo(boolean primary, boolean hidden) {
        this.primary = primary;
        this.hidden = hidden;
    }

    /** Contact methods of a primary group sort first. */
    public final boolean isPrimary() {
        return primary;
    }

    /** Contact methods of a hidden group are left out when suppression is on. */
    public final boolean isHidden() {
        return hidden;
    }
}
