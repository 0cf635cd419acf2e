package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Inserts entities with one leased statement, binding each item in turn. */
public abstract class InsertionAdapter<T> extends LeasedValueHolder {
    public InsertionAdapter(AppDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T item);

    public abstract String createQuery();

    @Override
    protected final String getKey() {
        return createQuery();
    }

    public final void insert(List<? extends T> items) {
        insertAndReturnIds(items);
    }

    /** Returns the row id of each inserted item, in the order given. */
    public final List<Long> insertAndReturnIds(List<? extends T> items) {
        SqliteStatement statement = acquire();
        try {
            List<Long> ids = new ArrayList<>(items.size());
            for (T item : items) {
                bind(statement, item);
                ids.add(statement.executeInsert());
            }
            return ids;
        } finally {
            release(statement);
        }
    }

    public final List<Long> insertAndReturnIdsList(List<? extends T> items) {
        return insertAndReturnIds(items);
    }
}
