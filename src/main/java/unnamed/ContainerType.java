package unnamed;

/** Where a person's data comes from; the number is the field value (its ordinal). */
public enum ContainerType {
    UNKNOWN_CONTAINER,
    PROFILE,
    CONTACT,
    CIRCLE,
    PLACE,
    ACCOUNT,
    EXTERNAL_ACCOUNT,
    DOMAIN_PROFILE,
    DOMAIN_CONTACT,
    DEVICE_CONTACT,
    GOOGLE_GROUP,
    AFFINITY;

    /** Null for a number this client doesn't know. */
    public static ContainerType forNumber(int number) {
        ContainerType[] all = values();
        return number >= 0 && number < all.length ? all[number] : null;
    }

    public static EnumVerifier verifier() {
        return number -> forNumber(number) != null;
    }
}
