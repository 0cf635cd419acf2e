package unnamed;

/** Which source's data wins when a person has both a profile and a contact entry. */
public enum ContactPreference {
    PROFILE_PREFERRED,
    CONTACT_PREFERRED
}
