/*
 * Collects the type, id and lookup key for a ContactRef; build passes on whatever is set, with
 * unset values as null.
 */
package unnamed;

public final class ContactRefBuilder {
    private ContactType type;
    public String id;
    public String lookupKey;

    public final void setType(ContactType type) {
        this.type = type;
    }

    public final ContactRef build() {
        return new ContactRef(type, id, lookupKey);
    }
}
