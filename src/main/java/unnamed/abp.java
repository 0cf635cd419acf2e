package unnamed;

import android.database.Cursor;

import java.util.List;

/** A paged query under its short name: d converts the rows. */
public abstract class abp<T> extends CursorListQuery<T> {
    protected abp(AppDatabase database, az query, boolean inTransaction, String... tables) {
        super(database, (SqlQuery) query, inTransaction, tables);
    }

    protected abstract List<T> d(Cursor cursor);

    @Override
    protected final List<T> convertRows(Cursor cursor) {
        return d(cursor);
    }
}
