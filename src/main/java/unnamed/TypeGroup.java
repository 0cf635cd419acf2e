package unnamed;

import java.util.Set;

/** Contact types searched together, with their own cap on result rows. */
public final class TypeGroup {
    public final Set<ContactType> contactTypes;
    public final int limit;

    public TypeGroup(Set<ContactType> contactTypes, int limit) {
        this.contactTypes = contactTypes;
        this.limit = limit;
    }
}
