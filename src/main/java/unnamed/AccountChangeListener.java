package unnamed;

/** Told by AccountController when the current account changes: removed first, then added. */
public interface AccountChangeListener {
    void onAccountRemoved();

    void onAccountAdded();
}
