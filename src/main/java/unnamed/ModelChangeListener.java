package unnamed;

/** Told when the accounts model's accounts or selection change. */
public interface ModelChangeListener {
    void onModelChanged();
}
