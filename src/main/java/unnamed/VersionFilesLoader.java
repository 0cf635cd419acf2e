/*
 * Fills, in place, the file lists of a map keyed by version name, using FileRecord rows from the
 * Files table. The keys are sent in IN queries of at most 999 parameters each, recursing over
 * sub-maps that share the caller's lists. Each matching row is appended to the list for its
 * versionName. VersionsQuery builds the map from its own rows and calls this between its two
 * passes. database must be set before loading.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Loads all files associated with a version.
 */
public final class VersionFilesLoader {

  public AppDatabase database;

  public VersionFilesLoader() {}

  public VersionFilesLoader(AppDatabase database) {
    this.database = database;
  }

  public final void loadFilesByVersion(final HashMap<String, ArrayList<FileRecord>> recordMap) {
    final Set<String> keySet = recordMap.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Maps with more than 999 keys, the default SQLite bound-parameter limit, are split: for 1000
    // keys the batches are 999 and 1.
    if (recordMap.size() > 999) {
      HashMap<String, ArrayList<FileRecord>> originalMap = recordMap;
      HashMap<String, ArrayList<FileRecord>> newMap = new HashMap<>(999);
      int retrieveCount = 0;
      for (String key : keySet) {
        newMap.put(key, originalMap.get(key));
        ++retrieveCount;
        if (retrieveCount == 999) {
          loadFilesByVersion(newMap);
          newMap = new HashMap<>(999);
          retrieveCount = 0;
        }
      }
      if (retrieveCount > 0) {
        loadFilesByVersion(newMap);
      }
      return;
    }
    final StringBuilder stringBuilder = CursorUtil.newStringBuilder();
    stringBuilder.append("SELECT `fileName`,`versionName`,`displayName`,`rank`,`file`,`mimeType`,`nextPageToken`,`timestamp`,`pendingDeletion` FROM `Files` WHERE `versionName` IN (");
    final int parameterCount = keySet.size();
    // Appends one placeholder per key, matching the parameterCount passed to SqlQuery.acquire and
    // the bind loop below.
    CursorUtil.appendPlaceholders(stringBuilder, parameterCount);
    stringBuilder.append(")");
    final SqlQuery statement = SqlQuery.acquire(stringBuilder.toString(), parameterCount);
    int stringBindingIndex = 1;
    for (String key : keySet) {
      // A null key binds NULL, which never matches in IN.
      if (key == null) {
        statement.bindNull(stringBindingIndex);
      }
      else {
        statement.bindString(stringBindingIndex, key);
      }
      ++stringBindingIndex;
    }
    final Cursor cursor = CursorUtil.query(this.database, statement, false, null);
    try {
      final int joinColumnIndex = CursorUtil.getColumnIndex(cursor, "versionName");
      // Without a versionName column nothing can be joined, so the lists stay as they were.
      if (joinColumnIndex == -1) {
        return;
      }
      final int fileNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
      final int versionNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
      final int displayNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
      final int rankIdx = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
      final int fileIdx = CursorUtil.getColumnIndexOrThrow(cursor, "file");
      final int mimeTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
      final int nextPageTokenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "nextPageToken");
      final int timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final int pendingDeletionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "pendingDeletion");
      while (cursor.moveToNext()) {
        if (!cursor.isNull(joinColumnIndex)) {
          // Rows with a null versionName, or with a name not in this map, are dropped.
          final ArrayList<FileRecord> holder = recordMap.get(cursor.getString(joinColumnIndex));
          if (holder != null) {
            // The constructor order is file blob, mimeType, fileName, versionName, displayName,
            // rank, which differs from the SELECT column order.
            final FileRecord record = new FileRecord(
              ProtoConverter2.parseFile(cursor.isNull(fileIdx) ? null : cursor.getBlob(fileIdx)),
              cursor.isNull(mimeTypeIdx) ? null : cursor.getString(mimeTypeIdx),
              cursor.isNull(fileNameIdx) ? null : cursor.getString(fileNameIdx),
              cursor.isNull(versionNameIdx) ? null : cursor.getString(versionNameIdx),
              cursor.isNull(displayNameIdx) ? null : cursor.getString(displayNameIdx),
              cursor.getInt(rankIdx)
            );
            // nextPageToken, timestamp and pendingDeletion are not constructor arguments, so they
            // are set afterwards. Any nonzero pendingDeletion value reads as true.
            record.nextPageToken = cursor.isNull(nextPageTokenIdx) ? null : cursor.getString(nextPageTokenIdx);
            record.timestamp = cursor.getLong(timestampIdx);
            record.pendingDeletion = cursor.getInt(pendingDeletionIdx) != 0;
            holder.add(record);
          }
        }
      }
    } finally {
      cursor.close();
    }
  }
}
