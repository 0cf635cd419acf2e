package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

/** Cursor helpers under the name some DAOs use; see CursorUtil. */
public class RoomHelpers extends CursorUtil {
    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    public static CancellationSignal createCancellationSignal() {
        return new CancellationSignal();
    }
}
