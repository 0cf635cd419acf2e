package unnamed;

/** The in-app key types under the name InAppEventWriter uses for them. */
final class SyncKind {
    static final KeyType IN_APP_EMAIL = KeyType.IN_APP_EMAIL;
    static final KeyType IN_APP_PHONE = KeyType.IN_APP_PHONE;
    static final KeyType IN_APP_GAIA = KeyType.IN_APP_GAIA;
    static final KeyType IN_APP_TARGET = KeyType.IN_APP_TARGET;

    private SyncKind() {
    }
}
