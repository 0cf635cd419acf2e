package unnamed;

/** Told when an account disc starts showing another account. */
public interface DiscChangeListener {
    void onDiscChanged();
}
