package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

import java.util.Arrays;

/**
 * Cursor and SQL helpers for the DAOs. The other helper names (QueryUtil, RoomHelpers,
 * DbQueryUtil, ...) extend this class.
 */
public class CursorUtil {
    protected CursorUtil() {}

    /** Runs the query; with copy set, the rows are read out at once and the cursor closed. */
    public static Cursor query(AppDatabase database, SqlQuery query, boolean copy, CancellationSignal signal) {
        Cursor cursor = database.query(query, signal);
        if (!copy) {
            return cursor;
        }
        try {
            MatrixCursor rows = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: row[i] = cursor.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT: row[i] = cursor.getDouble(i); break;
                        case Cursor.FIELD_TYPE_STRING: row[i] = cursor.getString(i); break;
                        case Cursor.FIELD_TYPE_BLOB: row[i] = cursor.getBlob(i); break;
                        default: row[i] = null; break;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    /** The column's index, also under a back-quoted name; -1 when the cursor lacks it. */
    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = getColumnIndex(cursor, name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                    + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** Appends count comma-separated placeholders, for an IN (...) list. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
