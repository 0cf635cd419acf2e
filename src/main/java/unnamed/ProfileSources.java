package unnamed;

/** Facts about where a profile's entry came from (its source, a ContainerType number). */
final class ProfileSources {
    private ProfileSources() {
    }

    /**
     * True for entries the user keeps in their own contacts (account or device contacts), which
     * they may edit; profile, domain and other entries are not theirs to change.
     */
    static boolean isEditable(int source) {
        ContainerType type = ContainerType.forNumber(source);
        return type == ContainerType.CONTACT || type == ContainerType.DEVICE_CONTACT;
    }
}
