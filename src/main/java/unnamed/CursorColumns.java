package unnamed;

import android.database.Cursor;

/** Cursor helpers under the name some callers use; see CursorUtil. */
public final class CursorColumns extends CursorUtil {
    public static int getIndexOrThrow(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }
}
