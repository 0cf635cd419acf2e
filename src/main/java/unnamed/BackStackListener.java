package unnamed;

/** Told when the back stack of a {@link FragmentManager} changes. */
public interface BackStackListener {
    void onBackStackChanged();
}
