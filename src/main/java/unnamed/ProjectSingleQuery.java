/*
 * Runs the bound query against the DAO's database and returns the first row as a Project, or null
 * when the cursor has no rows. The row is converted as the list queries convert theirs: text and
 * blob columns get NULL checks, the message is parsed through ProtoConverter2, the type is mapped
 * by ProjectType.fromValue, and token, timestamp and flag are set after construction. The cursor
 * is closed in a finally block, and the query is released only when this callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import java.util.concurrent.Callable;

final class ProjectSingleQuery implements Callable<Project> {
    final ProjectDaoImpl dao;
    final SqlQuery query;

    @Override
    public final Project call() {
        Project project = null;
        AppDatabase database = dao.database;
        Cursor cursor = QueryUtil.query(database, query, false, null);
        try {
            int projectNameIndex = QueryUtil.getColumnIndex(cursor, "projectName");
            int displayNameIndex = QueryUtil.getColumnIndex(cursor, "displayName");
            int projectIndex = QueryUtil.getColumnIndex(cursor, "project");
            int typeIndex = QueryUtil.getColumnIndex(cursor, "type");
            int nextPageTokenIndex = QueryUtil.getColumnIndex(cursor, "nextPageToken");
            int timestampIndex = QueryUtil.getColumnIndex(cursor, "timestamp");
            int pendingDeletionIndex = QueryUtil.getColumnIndex(cursor, "pendingDeletion");
            // Only the first row is read; any further rows are ignored, and an empty result leaves
            // project null.
            if (cursor.moveToFirst()) {
                final String projectName;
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
                Project2 proj2 = ProtoConverter2.parseProject(array);
                final String typeParam;
                if (cursor.isNull(typeIndex)) {
                    typeParam = null;
                } else {
                    typeParam = cursor.getString(typeIndex);
                }
                // A NULL or unrecognised type string gives a null type.
                ProjectType type = ProjectType.fromValue(typeParam);
                Project project1 = new Project(proj2, type, projectName, displayName);
                String nextPageToken;
                if (cursor.isNull(nextPageTokenIndex)) {
                    nextPageToken = null;
                } else {
                    nextPageToken = cursor.getString(nextPageTokenIndex);
                }
                project1.nextPageToken = nextPageToken;
                final long timeStamp = cursor.getLong(timestampIndex);
                project1.timestamp = timeStamp;
                // Any non-zero value reads as true.
                final boolean pendingDeletion = cursor.getInt(pendingDeletionIndex) != 0;
                project1.pendingDeletion = pendingDeletion;
                project = project1;
            } else {
                project = null;
            }
            return project;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing here instead of after call lets the same callable run its query more than once.
     */
    @Override
    protected final void finalize() {
        query.release();
    }

    public ProjectSingleQuery(ProjectDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
