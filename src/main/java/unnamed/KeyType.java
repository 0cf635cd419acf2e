package unnamed;

/**
 * What a person key's value is. The first three are looked up on the server; the in-app kinds
 * name the rows cached from in-app events, whose SyncRecord id is the kind's name.
 */
public enum KeyType {
    EMAIL,
    PHONE_NUMBER,
    PROFILE_ID,
    IN_APP_EMAIL,
    IN_APP_PHONE,
    IN_APP_GAIA,
    IN_APP_TARGET;

    /** The key type of a cached row's id. */
    public static KeyType parse(String id) {
        return valueOf(id);
    }
}
