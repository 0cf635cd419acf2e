package unnamed;

/** The kinds of recipient an event item can stand for, with their logged codes. */
public enum Recipient {
    UNSPECIFIED(1),
    EMAIL(2),
    PHONE(3),
    USER(4),
    CONTACT(5),
    PHONE_BASED_NOTIFICATION_TARGET(6),
    PROFILE_BASED_NOTIFICATION_TARGET(7),
    EMAIL_BASED_NOTIFICATION_TARGET(8),
    GROUP(9);

    public final int code;

    Recipient(int code) {
        this.code = code;
    }
}
