/*
 * Runs one SQL UPDATE or DELETE per item: a subclass gives the SQL text, which is also the
 * holder's key, and binds each item; handle leases one statement, rebinds and runs it for each
 * item, and sums the rows changed.
 */
package unnamed;

import java.util.List;

/** Runs one UPDATE or DELETE per entity with a leased statement; returns the rows changed. */
public abstract class DeletionOrUpdateAdapter<T> extends LeasedValueHolder {
    public DeletionOrUpdateAdapter(AppDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T item);

    public abstract String createQuery();

    @Override
    protected final String getKey() {
        return createQuery();
    }

    public final int handle(List<? extends T> items) {
        SqliteStatement statement = acquire();
        try {
            // Stays 0 for an empty list.
            int total = 0;
            for (T item : items) {
                bind(statement, item);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            // In finally, so the statement is handed back even when bind or execute throws.
            release(statement);
        }
    }

    public final int handleMultiple(List<? extends T> items) {
        return handle(items);
    }
}
