package unnamed;

/** Told when the accounts of a session change. */
public interface SessionListener {
    void onAccountsChanged();
}
