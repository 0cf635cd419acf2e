package unnamed;

/** Where a person's field was found; in-app (account) targets rank by score alone. */
public enum ContactOrigin {
    IN_APP_GAIA
}
