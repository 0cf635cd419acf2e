package unnamed;

/**
 * How a person is reached through one of their entries. The in-app kinds come after email and
 * phone, and a bare profile id comes last (callers switch on the ordinals).
 */
public enum ContactMethodType {
    EMAIL,
    PHONE,
    IN_APP_NOTIFICATION_TARGET,
    IN_APP_EMAIL,
    IN_APP_PHONE,
    IN_APP_GAIA,
    PROFILE_ID
}
