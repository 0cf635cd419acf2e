package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

/**
 * A database callback (n after the tables are created, o after they are dropped), and under the
 * same short name the cursor helpers of CursorUtil (m, i) and j, which drops the full-text sync
 * triggers before a migration.
 */
public abstract class gq extends CursorUtil {
    public abstract void n();

    public abstract void o();

    public static int m(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    public static Cursor i(AppDatabase database, az query, boolean copy, CancellationSignal signal) {
        return query(database, (SqlQuery) query, copy, signal);
    }

    public static void j(ady db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
