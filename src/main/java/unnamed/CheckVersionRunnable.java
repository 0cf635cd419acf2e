/*
 * Decides whether a project's cached versions need syncing by reading its oldest stored version
 * row and comparing that row's timestamp with two age limits from CacheDurations. A missing or
 * too-old row triggers a plain startSync. A row newer than the short limit ends without work. Any
 * row in between triggers a startSync that also passes the project's stored version count.
 */
package unnamed;

import android.database.Cursor;

public final class CheckVersionRunnable implements Runnable {

    private final SyncContext syncContext;

    public CheckVersionRunnable(
            SyncContext syncContext) {
        this.syncContext = syncContext;
    }

    @Override
    public final void run() {
        final String name = this.syncContext.project.name;

        VersionDao versionDao = syncContext.database.getVersionDao();

        // Loads the oldest stored version of the project.
        QueryStatement query = QueryStatement.acquire(
                "SELECT * FROM Versions WHERE projectName=? ORDER BY timestamp ASC LIMIT 1", 1);
        // A null name is bound as SQL NULL, and projectName=NULL matches no row, so the query
        // finds nothing and a full sync follows.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // The cast runs the query on the DAO's own database handle; it throws ClassCastException
        // if getVersionDao returns another implementation.
        VersionDaoImpl versionDaoImpl = (VersionDaoImpl) versionDao;
        versionDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DbCursors.query(versionDaoImpl.database, query, false, null);
        VersionEntity version;
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here before any row is read.
            int versionIndex = DbCursors.columnIndexOrThrow(cursor, "version");
            int versionNameIndex = DbCursors.columnIndexOrThrow(cursor, "versionName");
            int versionNumberIndex = DbCursors.columnIndexOrThrow(cursor, "versionNumber");
            int projectNameIndex = DbCursors.columnIndexOrThrow(cursor, "projectName");
            int collectionNameIndex = DbCursors.columnIndexOrThrow(cursor, "collectionName");
            int collectionPositionIndex = DbCursors.columnIndexOrThrow(cursor, "collectionPosition");
            int displayNameIndex = DbCursors.columnIndexOrThrow(cursor, "displayName");
            int descriptionIndex = DbCursors.columnIndexOrThrow(cursor, "description");
            int nextPageTokenIndex = DbCursors.columnIndexOrThrow(cursor, "nextPageToken");
            int timestampIndex = DbCursors.columnIndexOrThrow(cursor, "timestamp");
            int pendingDeletionIndex = DbCursors.columnIndexOrThrow(cursor, "pendingDeletion");
            // LIMIT 1 gives at most one row; an empty result leaves version null.
            if (cursor.moveToFirst()) {
                EntryMessage message = ProtoConverter2.parseFile(
                        cursor.isNull(versionIndex) ? null : cursor.getBlob(versionIndex));
                String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
                int versionNumber = cursor.getInt(versionNumberIndex);
                String projectName = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
                String collectionName = cursor.isNull(collectionNameIndex) ? null : cursor.getString(collectionNameIndex);
                int collectionPosition = cursor.getInt(collectionPositionIndex);
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                version = new VersionEntity(message, versionName, versionNumber, projectName,
                        collectionName, collectionPosition, displayName, description);
                version.nextPageToken = cursor.isNull(nextPageTokenIndex) ? null : cursor.getString(nextPageTokenIndex);
                version.timestamp = cursor.getLong(timestampIndex);
                version.pendingDeletion = cursor.getInt(pendingDeletionIndex) != 0;
            } else {
                version = null;
            }
        } finally {
            // Runs even when parsing or a column lookup throws, so the cursor is closed and the
            // acquired statement released on every path.
            cursor.close();
            query.release();
        }

        // With the row's timestamp at t and the current time at n: n past t+MAX_AGE_MS forces a
        // full sync; otherwise n before t+SHORT_AGE_MS returns; anything else falls to the counted
        // refresh.
        if (version == null || version.timestamp + CacheDurations.MAX_AGE_MS < System.currentTimeMillis()) {
            this.syncContext.startSync();
        }
        else if (version.timestamp + CacheDurations.SHORT_AGE_MS > System.currentTimeMillis()) {
            return;
        }
        else {
            final int count = versionDao.countByProject(name);
            String.format("Refreshing %d version items", count);

            this.syncContext.startSync(null, count, 3);
        }
    }
}
