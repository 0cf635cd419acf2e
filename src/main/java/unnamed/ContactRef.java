package unnamed;

/** Where a person's data can be found again in a contact source: the source's type, its id and lookup key. */
public final class ContactRef {
    public final ContactType type;
    public final String id;
    public final String lookupKey;

    ContactRef(ContactType type, String id, String lookupKey) {
        this.type = type;
        this.id = id;
        this.lookupKey = lookupKey;
    }

    public static ContactRefBuilder builder() {
        return new ContactRefBuilder();
    }
}
