/*
 * Decides how stale the cached file list for currentFile is and reloads to match. It reads the
 * oldest stored Files row for the version. If there is none, or it is older than MAX_AGE_MS, a
 * full refresh runs. A row younger than SHORT_AGE_MS leaves the cache alone. Anything in between
 * reloads as many items as are stored, through loadItems.
 */
package unnamed;

import android.database.Cursor;

public final class FileRefreshTask implements Runnable {
    private final FileItemsLoader owner;

    public FileRefreshTask(FileItemsLoader fileItemsLoader) {
        this.owner = fileItemsLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileItemsLoader fileItemsLoader = this.owner;
        // currentFile must be non-null here.
        String str = fileItemsLoader.currentFile.name;
        FileDao fileDao = fileItemsLoader.galleryDatabase.getFileDao();
        // ORDER BY timestamp ASC LIMIT 1 picks the oldest record, so freshness is judged by the
        // stalest entry of the version.
        SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE versionName=? ORDER BY timestamp ASC LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        FileDaoImpl fileDao_Impl = (FileDaoImpl) fileDao;
        fileDao_Impl.database.assertNotSuspendingTransaction();
        Cursor query = DbQueryUtil.query(fileDao_Impl.database, acquire, false, null);
        FileRecord fileRecord;
        try {
            int columnIndexOrThrow = DbQueryUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow2 = DbQueryUtil.getColumnIndexOrThrow(query, "versionName");
            int columnIndexOrThrow3 = DbQueryUtil.getColumnIndexOrThrow(query, "displayName");
            int columnIndexOrThrow4 = DbQueryUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow5 = DbQueryUtil.getColumnIndexOrThrow(query, "file");
            int columnIndexOrThrow6 = DbQueryUtil.getColumnIndexOrThrow(query, "mimeType");
            int columnIndexOrThrow7 = DbQueryUtil.getColumnIndexOrThrow(query, "nextPageToken");
            int columnIndexOrThrow8 = DbQueryUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow9 = DbQueryUtil.getColumnIndexOrThrow(query, "pendingDeletion");
            // No row gives a null record, which leads to a full refresh below.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i = query.getInt(columnIndexOrThrow4);
                EntryMessage parseFile = ProtoConverter2.parseFile(query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5));
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // The constructor takes the blob, mimeType and text columns. nextPageToken,
                // timestamp and pendingDeletion are set afterwards.
                fileRecord = new FileRecord(parseFile, string4, string, string2, string3, i);
                fileRecord.nextPageToken = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                fileRecord.timestamp = query.getLong(columnIndexOrThrow8);
                fileRecord.pendingDeletion = query.getInt(columnIndexOrThrow9) != 0;
            } else {
                fileRecord = null;
            }
        } finally {
            query.close();
            acquire.release();
        }
        // Older than the max age: reload from scratch; older than the short age: refresh what is cached.
        if (fileRecord != null && fileRecord.timestamp + CacheDurations.MAX_AGE_MS >= System.currentTimeMillis()) {
            if (fileRecord.timestamp + CacheDurations.SHORT_AGE_MS > System.currentTimeMillis()) {
                return;
            }
            // The number of stored files for the version becomes the item count requested, so the
            // reload covers what is already cached.
            int countFilesByName = fileDao.countFilesByName(str);
            String.format("Refreshing %d file items", Integer.valueOf(countFilesByName));
            // A null query sends the result down the observer's replace path, with result code 3.
            this.owner.loadItems(null, countFilesByName, 3);
            return;
        }
        // refresh passes a null query, which loads with code 2 and replaces the version's records.
        this.owner.refresh();
    }
}
