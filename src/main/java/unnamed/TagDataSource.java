package unnamed;

/**
 * Wraps a Refreshable so that it can be set as a data source builder's listener.
 */
public final class TagDataSource<T extends PageTokenSource> extends TaskScheduler {

    static {
        TagDataSource.class.getSimpleName();
    }

    public TagDataSource(Refreshable paginatedDataSource) {
        this.source = paginatedDataSource;
    }

    public final Refreshable source;

    /**
     * Reaching the last stored row fetches the page after it with the token that row kept; an empty
     * token means the last page is stored. An empty table is left to the source's own refresh check.
     */
    @Override
    public final void onItemAtEndLoaded(Object lastItem) {
        String token = ((PageTokenSource) lastItem).getNextPageToken();
        if (token != null && !token.isEmpty()) {
            source.refreshWithQuery(token);
        }
    }
}
