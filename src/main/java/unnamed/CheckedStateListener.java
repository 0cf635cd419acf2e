package unnamed;

/** Told when the checked buttons of a toggle group change. */
public interface CheckedStateListener {
    void onCheckedStateChanged();
}
