package unnamed;

/** Releases a query once the task that ran it is done. */
final class QueryReleaseTask implements Runnable {
    private final SqlQuery query;

    QueryReleaseTask(SqlQuery query) {
        this.query = query;
    }

    @Override
    public final void run() {
        query.release();
    }
}
