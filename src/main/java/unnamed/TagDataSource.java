package unnamed;

/**
 * Wraps a Refreshable so that it can be set as a data source builder's listener.
 */
public final class TagDataSource<T extends DisplayNameProvider> extends TaskScheduler {

    static {
        TagDataSource.class.getSimpleName();
    }

    public TagDataSource(Refreshable paginatedDataSource) {
        this.source = paginatedDataSource;
    }

    public final Refreshable source;
}
