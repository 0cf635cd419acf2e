package unnamed;

/**
 * Kind of a cached contact. Its name is stored in the Contacts table's type column; its number goes
 * into logged events.
 */
public enum ContactType {
    UNKNOWN(0),
    DEVICE_CONTACT(1),
    IN_APP_GAIA(2);

    public final int number;

    ContactType(int number) {
        this.number = number;
    }

    /** The type stored under this name; null (a NULL column) or an unknown name gives UNKNOWN. */
    public static ContactType fromName(String name) {
        for (ContactType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /** Snapshot items of kind 1 (profile sync) and 2 (profile snapshot) are server profiles. */
    public static ContactType from(ProtoMessage item) {
        return item.kind == 1 || item.kind == 2 ? IN_APP_GAIA : UNKNOWN;
    }
}
