package unnamed;

/** Told when the accounts of a session change, so that it drops what it cached for them. */
public interface SessionListener {
    void clearSession();

    /** The account cache's name for the same call. */
    default void onAccountsChanged() {
        clearSession();
    }
}
