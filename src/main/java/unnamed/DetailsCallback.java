package unnamed;

/** Told once a chip item's details lookup has finished (whether or not it found anything). */
public interface DetailsCallback {
    void onDetailsLoaded();
}
