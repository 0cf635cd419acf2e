package unnamed;

import java.util.Optional;

/** The kind of contact a client config logs its events for, when it has one. */
public final class ContactTypeSource {
    public final Optional<ContactType> contactType;

    public ContactTypeSource(Optional<ContactType> contactType) {
        this.contactType = contactType;
    }
}
