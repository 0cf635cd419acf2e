package unnamed;

/** How a {@link PagedList} loads: rows a page, rows loaded first, and how near the end the next page is fetched. */
public final class TaskDispatcher {
    final int pageSize;
    final int prefetchDistance;
    final int initialLoadSize;

    TaskDispatcher(int pageSize, int prefetchDistance, int initialLoadSize) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.initialLoadSize = initialLoadSize;
    }
}
