package unnamed;

/** A query with bound values under the name some callers use; SqlQuery does the work. */
public final class QueryStatement extends SqlQuery {
    public static QueryStatement acquire(String sql, int argCount) {
        return new QueryStatement().init(sql, argCount);
    }
}
