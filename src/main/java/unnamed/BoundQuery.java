package unnamed;

/** A query with bound values under the name some callers use; SqlQuery does the work. */
public final class BoundQuery extends SqlQuery {
    public static BoundQuery acquire(String sql, int argCount) {
        return new BoundQuery().init(sql, argCount);
    }
}
