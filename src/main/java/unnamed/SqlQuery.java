package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/**
 * A SELECT with its bound values, kept until the query runs so it can run again (paged sources
 * and observed queries re-run it). Indexes are 1-based as in SQLite.
 */
public class SqlQuery extends az {
    private static final int NULL = 1, LONG = 2, DOUBLE = 3, STRING = 4, BLOB = 5;

    String sql;
    int argCount;
    private int[] types;
    private Object[] values;

    protected SqlQuery() {}

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery().init(sql, argCount);
    }

    final <Q extends SqlQuery> Q init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        this.types = new int[argCount + 1];
        this.values = new Object[argCount + 1];
        @SuppressWarnings("unchecked") Q self = (Q) this;
        return self;
    }

    @Override
    public final void bindNull(int index) {
        set(index, NULL, null);
    }

    public final void bindLong(int index, long value) {
        set(index, LONG, value);
    }

    public final void bindDouble(int index, double value) {
        set(index, DOUBLE, value);
    }

    @Override
    public final void bindString(int index, String value) {
        set(index, STRING, value);
    }

    public final void bindBlob(int index, byte[] value) {
        set(index, BLOB, value);
    }

    private void set(int index, int type, Object value) {
        types[index] = type;
        values[index] = value;
    }

    /** Copies the bound values into another query with at least as many arguments. */
    final void copyTo(SqlQuery other) {
        System.arraycopy(types, 1, other.types, 1, argCount);
        System.arraycopy(values, 1, other.values, 1, argCount);
    }

    /** Binds the kept values to a compiled program, each by its own type. */
    final void bindTo(SQLiteProgram program) {
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case LONG: program.bindLong(i, (Long) values[i]); break;
                case DOUBLE: program.bindDouble(i, (Double) values[i]); break;
                case STRING: program.bindString(i, (String) values[i]); break;
                case BLOB: program.bindBlob(i, (byte[]) values[i]); break;
                default: program.bindNull(i); break;
            }
        }
    }

    /** Drops the bound values; the query is not used after this. */
    @Override
    public final void release() {
        Arrays.fill(values, null);
        Arrays.fill(types, 0);
    }
}
