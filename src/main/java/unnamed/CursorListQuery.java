package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.Set;

/**
 * Pages through the rows of a query with LIMIT and OFFSET, converting each page with convertRows.
 * A change to any of the named tables invalidates it.
 */
public abstract class CursorListQuery<T> extends DataSource<Integer, T> {
    private final AppDatabase database;
    private final SqlQuery query;
    private final boolean inTransaction;
    private final String countSql;
    private final String pageSql;

    protected CursorListQuery(AppDatabase database, SqlQuery query, boolean inTransaction, String... tables) {
        this.database = database;
        this.query = query;
        this.inTransaction = inTransaction;
        this.countSql = "SELECT COUNT(*) FROM ( " + query.sql + " )";
        this.pageSql = "SELECT * FROM ( " + query.sql + " ) LIMIT ? OFFSET ?";
        database.invalidationTracker.addObserver(new ThreadUtils(tables) {
            @Override
            public void onTablesInvalidated(Set<String> changed) {
                // An invalid source is never loaded again, so it stops listening.
                database.invalidationTracker.removeObserver(this);
                invalidate();
            }
        });
    }

    protected abstract List<T> convertRows(Cursor cursor);

    /** The number of rows the query gives now. */
    public final int countItems() {
        SqlQuery count = copy(countSql, 0);
        try (Cursor cursor = database.query(count, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            count.release();
        }
    }

    /** The rows from position start, at most count of them. */
    public final List<T> loadRange(int start, int count) {
        SqlQuery page = copy(pageSql, 2);
        page.bindLong(query.argCount + 1, count);
        page.bindLong(query.argCount + 2, start);
        if (!inTransaction) {
            try (Cursor cursor = database.query(page, null)) {
                return convertRows(cursor);
            } finally {
                page.release();
            }
        }
        database.beginTransaction();
        try (Cursor cursor = database.query(page, null)) {
            List<T> rows = convertRows(cursor);
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            page.release();
        }
    }

    /** The query's SQL wrapped as given, with its bound values and room for extra ones. */
    private SqlQuery copy(String sql, int extra) {
        SqlQuery wrapped = SqlQuery.acquire(sql, query.argCount + extra);
        query.copyTo(wrapped);
        return wrapped;
    }
}
