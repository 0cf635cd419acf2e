package unnamed;

/** Identifies a person to look up by the type and value of one of their keys (an email, ...). */
public class PersonKey {
    public final KeyType type;
    public final String value;

    PersonKey(KeyType type, String value) {
        this.type = type;
        this.value = value;
    }

    public static PersonKeyBuilder newBuilder() {
        return new PersonKeyBuilder();
    }

    // ContactIdentifiers are PersonKeys too, and equal ones with the same type and value.
    @Override
    public final boolean equals(Object other) {
        return other instanceof PersonKey && type == ((PersonKey) other).type && value.equals(((PersonKey) other).value);
    }

    @Override
    public final int hashCode() {
        return type.hashCode() * 31 + value.hashCode();
    }

    @Override
    public final String toString() {
        return type + ":" + value;
    }
}
