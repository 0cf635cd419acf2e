package unnamed;

/**
 * The short name of a query with bound values (SqlQuery holds the implementation): a acquires, f
 * binds null, i a string, c releases.
 */
public abstract class az {
    public static az a(String sql, int argCount) {
        return SqlQuery.acquire(sql, argCount);
    }

    public abstract void bindNull(int index);

    public abstract void bindString(int index, String value);

    public abstract void release();

    public final void f(int index) {
        bindNull(index);
    }

    public final void i(int index, String value) {
        bindString(index, value);
    }

    public final void c() {
        release();
    }
}
