package unnamed;

/** Builds the {@link TaskDispatcher} of a paged list from its page size. */
public final class FlutterUrlResolver {
    /** Rows a page. */
    public int limit;

    /** Starts over with no page size. */
    public final void reset() {
        limit = 0;
    }

    /** The next page is fetched a page ahead of the end; the first load takes three pages. */
    public final TaskDispatcher build() {
        return new TaskDispatcher(limit, limit, limit * 3);
    }
}
