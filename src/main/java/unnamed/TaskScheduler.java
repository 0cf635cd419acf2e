package unnamed;

/** Told when a paged list has shown all its source holds, so more can be fetched into the source. */
public abstract class TaskScheduler {
    /** The source had no rows. */
    public void onZeroItemsLoaded() {}

    /** The last row of the source was loaded. */
    public void onItemAtEndLoaded(Object lastItem) {}
}
