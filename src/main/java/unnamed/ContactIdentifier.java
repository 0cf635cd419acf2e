package unnamed;

/** A PersonKey under the name the autocomplete lookup uses. */
public final class ContactIdentifier extends PersonKey {
    ContactIdentifier(KeyType type, String value) {
        super(type, value);
    }

    public static ContactIdentifierBuilder builder() {
        return new ContactIdentifierBuilder();
    }
}
