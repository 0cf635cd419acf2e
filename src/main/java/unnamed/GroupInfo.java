package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * A group's info as the person builders read it: whether it is the primary group, whether it is
 * hidden, the tags it puts on its contacts' fields and on its own profile fields, and its
 * container types. A group made with only the two flags has no tags and no types.
 */
public final class GroupInfo {
    private final boolean primary;
    private final boolean hidden;
    private Set<ContactTag> tags = Collections.emptySet();
    private Set<ContactTag> profileTags = Collections.emptySet();
    private Set<ContainerType> groupTypes = Collections.emptySet();

    public GroupInfo(boolean primary, boolean hidden) {
        this.primary = primary;
        this.hidden = hidden;
    }

    public GroupInfo(boolean primary, boolean hidden, Set<ContactTag> tags, Set<ContactTag> profileTags,
            Set<ContainerType> groupTypes) {
        this(primary, hidden);
        this.tags = tags;
        this.profileTags = profileTags;
        this.groupTypes = groupTypes;
    }

    /** Contact methods of a primary group sort first. */
    public final boolean isPrimary() {
        return primary;
    }

    /** Contact methods of a hidden group are left out when suppression is on. */
    public final boolean isHidden() {
        return hidden;
    }

    /** The tags the group puts on its contacts' fields. */
    public final Set<ContactTag> tags() {
        return tags;
    }

    /** The tags the group puts on its own profile fields (its name). */
    public final Set<ContactTag> profileTags() {
        return profileTags;
    }

    /** The container types of the group. */
    public final Set<ContainerType> groupTypes() {
        return groupTypes;
    }
}
