package unnamed;

/**
 * An email or name of a cached person: the value as shown, and componentValue, the same value as
 * the person's source stored it (null when there is none).
 */
public final class ContactField {
    public final FieldType type;
    public final String value;
    public final String componentValue;

    public ContactField(FieldType type, String value, String componentValue) {
        this.type = type;
        this.value = value;
        this.componentValue = componentValue;
    }
}
