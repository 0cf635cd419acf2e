package unnamed;

/** Optional kinds of results a lookup config may allow. */
public enum ResultFeature {
    // Group results (kind 3).
    GROUP,
    // In-app notification targets of a person.
    IN_APP_NOTIFICATION_TARGET
}
