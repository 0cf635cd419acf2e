package unnamed;

/** What a contact value is: an email address, a name, a phone number or a group (its cursor). */
public enum FieldType {
    EMAIL,
    NAME,
    PHONE_NUMBER,
    GROUP
}
