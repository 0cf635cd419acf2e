package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

/**
 * Turns each row of a directory query into a DirectoryContact. A null cursor yields an empty list.
 */
final class DirectoryEntryReader implements ClosingFuture.ClosingFunction {
    static final ClosingFuture.ClosingFunction INSTANCE;

    @Override
    public final Object apply(final ClosingFuture.DeferredCloser closer, final Object o) {
        final Cursor cursor = (Cursor) o;
        final ImmutableList.Builder entries = ImmutableList.y();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
                final Long id = contentValues.getAsLong("_id");
                // A row without an _id fails with NullPointerException. The other columns may be
                // null and are passed through unchanged.
                id.getClass();
                final long longValue = id;
                final String displayName = contentValues.getAsString("displayName");
                final String accountName = contentValues.getAsString("accountName");
                final String accountType = contentValues.getAsString("accountType");
                final String packageName = contentValues.getAsString("packageName");
                entries.g(new DirectoryContact(longValue, displayName, accountName, accountType, packageName));
            }
        }
        return entries.f();
    }

    static {
        INSTANCE = new DirectoryEntryReader();
    }

    private DirectoryEntryReader() {
    }
}
