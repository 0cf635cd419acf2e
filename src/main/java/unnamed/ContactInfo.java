package unnamed;

/**
 * One email address or phone number of a device contact. canonicalValue is the number in E.164
 * form when the provider has one, else empty.
 */
public final class ContactInfo {
    public final FieldType type;
    public final String value;
    public final String canonicalValue;

    public ContactInfo(FieldType type, String value, String canonicalValue) {
        this.type = type;
        this.value = value;
        this.canonicalValue = canonicalValue;
    }
}
