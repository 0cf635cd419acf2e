package unnamed;

/** Told when the people cache's state changed, so results derived from it are out of date. */
public interface RefreshListener {
    void onInvalidated();
}
