package unnamed;

import java.util.List;

/**
 * A person held by the top-N cache: its contact-method chips, its email and name fields, and the
 * in-app notes it is reached by. The matchers index all three.
 */
public final class PersonData {
    public final List<ContactMethod> contactMethods;
    private final List<ContactField> fields;
    private final List<ParcelableNote> entries;

    public PersonData(List<ContactMethod> contactMethods, List<ContactField> fields, List<ParcelableNote> entries) {
        this.contactMethods = contactMethods;
        this.fields = fields;
        this.entries = entries;
    }

    public final List<ContactField> getFields() {
        return fields;
    }

    public final List<ParcelableNote> getEntries() {
        return entries;
    }
}
