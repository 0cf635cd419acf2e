package unnamed;

/** The type number a field's settings give (VisibilityFlags.typeNumber), kept as a value. */
public final class PhoneType {
    public final int value;

    private PhoneType(int value) {
        this.value = value;
    }

    public static PhoneType fromValue(int value) {
        return new PhoneType(value);
    }
}
