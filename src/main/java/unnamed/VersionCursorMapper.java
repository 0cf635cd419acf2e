/*
 * Turns the rows of a Versions query into VersionEntity objects for a paged data source. The
 * constructor hands the query, the watched table names and inTransaction false to CursorListQuery.
 * convertRows looks up each column index by name once per cursor, then walks the cursor from its
 * current position to the end, building one entity per row. The query must therefore select all
 * eleven columns, or getIndexOrThrow fails before any row is read.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class VersionCursorMapper extends CursorListQuery {
    public VersionCursorMapper(AppDatabase realDatabase, SqlQuery query, String ... tableNames) {
        super(realDatabase, query, /* inTransaction= */ false, tableNames);
    }

    @Override
    protected final List<VersionEntity> convertRows(Cursor cursor) {
        // Indexes are found by name rather than position, so the column order in the SELECT does
        // not matter.
        int columnIndexOfCursor = CursorColumns.getIndexOrThrow(cursor, "version");
        int columnIndexOfCursor2 = CursorColumns.getIndexOrThrow(cursor, "versionName");
        int columnIndexOfCursor3 = CursorColumns.getIndexOrThrow(cursor, "versionNumber");
        int columnIndexOfCursor4 = CursorColumns.getIndexOrThrow(cursor, "projectName");
        int columnIndexOfCursor5 = CursorColumns.getIndexOrThrow(cursor, "collectionName");
        int columnIndexOfCursor6 = CursorColumns.getIndexOrThrow(cursor, "collectionPosition");
        int columnIndexOfCursor7 = CursorColumns.getIndexOrThrow(cursor, "displayName");
        int columnIndexOfCursor8 = CursorColumns.getIndexOrThrow(cursor, "description");
        int columnIndexOfCursor9 = CursorColumns.getIndexOrThrow(cursor, "nextPageToken");
        int columnIndexOfCursor10 = CursorColumns.getIndexOrThrow(cursor, "timestamp");
        int columnIndexOfCursor11 = CursorColumns.getIndexOrThrow(cursor, "pendingDeletion");

        // Sized to the row count so the list need not grow.
        List<VersionEntity> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // A NULL blob is passed to parseFile as null instead of being read.
            EntryMessage version = ProtoConverter2.parseFile(cursor.isNull(columnIndexOfCursor)
                    ? null : cursor.getBlob(columnIndexOfCursor));
            String string = cursor.isNull(columnIndexOfCursor2) ? null : cursor.getString(columnIndexOfCursor2);
            int i4 = cursor.getInt(columnIndexOfCursor3);
            String string2 = cursor.isNull(columnIndexOfCursor4) ? null : cursor.getString(columnIndexOfCursor4);
            String string3 = cursor.isNull(columnIndexOfCursor5) ? null : cursor.getString(columnIndexOfCursor5);
            int i5 = cursor.getInt(columnIndexOfCursor6);
            String string4 = cursor.isNull(columnIndexOfCursor7) ? null : cursor.getString(columnIndexOfCursor7);
            String string5 = cursor.isNull(columnIndexOfCursor8) ? null : cursor.getString(columnIndexOfCursor8);
            // The constructor takes only the first eight columns; the paging token, timestamp and
            // deletion flag are assigned afterwards.
            VersionEntity item = new VersionEntity(version, string, i4, string2, string3, i5, string4, string5);
            item.nextPageToken = cursor.isNull(columnIndexOfCursor9) ? null : cursor.getString(columnIndexOfCursor9);
            item.timestamp = cursor.getLong(columnIndexOfCursor10);
            // Any nonzero integer reads as true, matching the 1 or 0 that the adapters write.
            item.pendingDeletion = cursor.getInt(columnIndexOfCursor11) != 0;

            items.add(item);
        }
        return items;
    }
}
