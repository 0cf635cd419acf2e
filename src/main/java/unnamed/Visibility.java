package unnamed;

/**
 * Who may see a person's field. Only the unset value is named by this client; callers that
 * switch on other ordinals find no match and take their defaults.
 */
public enum Visibility {
    UNKNOWN
}
