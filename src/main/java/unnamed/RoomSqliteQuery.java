package unnamed;

/** A query with bound values under the name some callers use; SqlQuery does the work. */
public final class RoomSqliteQuery extends SqlQuery {
    public static RoomSqliteQuery acquire(String sql, int argCount) {
        return new RoomSqliteQuery().init(sql, argCount);
    }
}
