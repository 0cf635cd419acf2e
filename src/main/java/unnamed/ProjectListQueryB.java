/*
 * Converts a cursor over Projects into Project objects, one per row in cursor order. Column
 * indices are found by name once. Each row's nullable text and blob columns are then read with a
 * NULL check, the message is parsed through ProtoConverter2, and the type text is mapped through
 * ProjectType.fromValue. Token, timestamp and the deletion flag are set on the item after it is
 * constructed.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class ProjectListQueryB extends CursorListQuery<Project> {
    public ProjectListQueryB(AppDatabase database, SqlQuery query, String... tables) {
        super(database, query,false, tables);
    }

    @Override
    protected final List<Project> convertRows(Cursor cursor) {
        int projectNameIndex = QueryUtil.getColumnIndex(cursor, "projectName");
        int displayNameIndex = QueryUtil.getColumnIndex(cursor, "displayName");
        int projectIndex = QueryUtil.getColumnIndex(cursor, "project");
        int typeIndex = QueryUtil.getColumnIndex(cursor, "type");
        int nextPageTokenIndex = QueryUtil.getColumnIndex(cursor, "nextPageToken");
        int timestampIndex = QueryUtil.getColumnIndex(cursor, "timestamp");
        int pendingDeletionIndex = QueryUtil.getColumnIndex(cursor, "pendingDeletion");
        List<Project> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final String projectName;
            // SQL NULL becomes a Java null rather than being read as a string.
            if (cursor.isNull(projectNameIndex)) {
                projectName = null;
            } else {
                projectName = cursor.getString(projectNameIndex);
            }
            final String displayName;
            if (cursor.isNull(displayNameIndex)) {
                displayName = null;
            } else {
                displayName = cursor.getString(displayNameIndex);
            }
            byte array[];
            if (cursor.isNull(projectIndex)) {
                array = null;
            } else {
                array = cursor.getBlob(projectIndex);
            }
            Project2 project = ProtoConverter2.parseProject(array);
            final String typeParam;
            if (cursor.isNull(typeIndex)) {
                typeParam = null;
            } else {
                typeParam = cursor.getString(typeIndex);
            }
            // Matching is case-insensitive, so "owned" yields OWNED; NULL or an unknown string
            // yields a null type.
            ProjectType type = ProjectType.fromValue(typeParam);
            // Name and title come from the columns, not from the parsed message.
            Project item = new Project(project, type, projectName, displayName);
            String nextPageToken;
            if (cursor.isNull(nextPageTokenIndex)) {
                nextPageToken = null;
            } else {
                nextPageToken = cursor.getString(nextPageTokenIndex);
            }
            item.nextPageToken = nextPageToken;
            final long timeStamp = cursor.getLong(timestampIndex);
            item.timestamp = timeStamp;
            // Any non-zero integer reads as true, matching the 1 or 0 the adapters write.
            final boolean pendingDeletion = cursor.getInt(pendingDeletionIndex) != 0;
            item.pendingDeletion = pendingDeletion;
            items.add(item);
        }
        return items;
    }
}
