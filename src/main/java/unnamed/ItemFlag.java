package unnamed;

/** The logged form of a Recipient kind (ItemRecord.flags), by the same numbers. */
public enum ItemFlag {
    UNSPECIFIED(1),
    EMAIL(2),
    PHONE(3),
    USER(4),
    CONTACT(5),
    PHONE_BASED_NOTIFICATION_TARGET(6),
    PROFILE_BASED_NOTIFICATION_TARGET(7),
    EMAIL_BASED_NOTIFICATION_TARGET(8),
    GROUP(9);

    public final int number;

    ItemFlag(int number) {
        this.number = number;
    }

    /** Null for a number this client doesn't know. */
    public static ItemFlag forNumber(int number) {
        for (ItemFlag flag : values()) {
            if (flag.number == number) {
                return flag;
            }
        }
        return null;
    }
}
