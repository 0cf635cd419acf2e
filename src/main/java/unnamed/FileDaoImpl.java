/*
 * Data access for the Files table. Each read builds a SqlQuery, binds parameters with a null
 * check, runs it through QueryUtil and maps the rows into FileRecord objects, decoding the file
 * column with ProtoConverter2. The cursor is closed and the query released in finally. Each write
 * shown here runs inside a begin / setTransactionSuccessful / end block, so an exception rolls the
 * write back. replaceVersionFiles, insertFile and updateFileNames open an outer transaction and
 * then call other write methods, whose own transactions nest inside it. The two paged queries only
 * bind a query and hand it to a factory.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FileDaoImpl extends FileDao {
  public final AppDatabase database;
  /**
   * The insert, delete and update adapters are each built once against the same database and serve
   * batch writes for the life of this object.
   */
  private final InsertionAdapter<FileRecord> insertAdapter;
  private final DeletionOrUpdateAdapter<FileRecord> deleteAdapter;
  private final DeletionOrUpdateAdapter<FileRecord> updateAdapter;
  /**
   * Leased statement used only by updateFileRecord.
   */
  private final LeasedValueHolder upsertQuery;
  /**
   * Leased statement executed once per name in updateFileNames.
   */
  private final LeasedValueHolder deleteByNameQuery;

  public FileDaoImpl(AppDatabase appDatabase) {
    this.database = appDatabase;
    this.insertAdapter = new FileInsertionAdapter(appDatabase);
    this.deleteAdapter = new FileDeletionAdapter(appDatabase);
    this.updateAdapter = new FileUpdateAdapter(appDatabase);
    this.upsertQuery = new FileContentUpdateQuery(appDatabase);
    this.deleteByNameQuery = new FileDeleteByVersionQuery(appDatabase);
  }

  @Override
  public final List<Long> insert(List<FileRecord> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
      this.database.setTransactionSuccessful();
      return insertAndReturnIdsList;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Reconciles the stored rows of one version with the given list. It reads every row for the
   * version, partitions them against the list by FILE_RECORD_KEY, then deletes, inserts and
   * updates in that order. The return value is the sum of the counts each step reports.
   */
  @Override
  public final int replaceVersionFiles(final List<FileRecord> list, String str) {
    this.database.beginTransaction();
    try {
      SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE versionName=?", 1);
      // SQL NULL never equals anything, so a null version name reads no rows and every item in the
      // list is treated as new.
      if (str == null) {
        acquire.bindNull(1);
      } else {
        acquire.bindString(1, str);
      }
      this.database.assertNotSuspendingTransaction();
      // The read happens inside the outer transaction, so the snapshot and the writes based on it
      // commit or roll back together.
      Cursor query = QueryUtil.query(this.database, acquire, false, null);
      List<FileRecord> existing;
      try {
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of misreading data.
        int columnIndexOrThrow = QueryUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow2 = QueryUtil.getColumnIndexOrThrow(query, "versionName");
        int columnIndexOrThrow3 = QueryUtil.getColumnIndexOrThrow(query, "displayName");
        int columnIndexOrThrow4 = QueryUtil.getColumnIndexOrThrow(query, "rank");
        int columnIndexOrThrow5 = QueryUtil.getColumnIndexOrThrow(query, "file");
        int columnIndexOrThrow6 = QueryUtil.getColumnIndexOrThrow(query, "mimeType");
        int columnIndexOrThrow7 = QueryUtil.getColumnIndexOrThrow(query, "nextPageToken");
        int columnIndexOrThrow8 = QueryUtil.getColumnIndexOrThrow(query, "timestamp");
        int columnIndexOrThrow9 = QueryUtil.getColumnIndexOrThrow(query, "pendingDeletion");
        // getCount presizes the list to the number of rows.
        existing = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
          String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
          String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
          String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
          int rank = query.getInt(columnIndexOrThrow4);
          // A null blob is passed to parseFile as null rather than being skipped.
          EntryMessage parseFile = ProtoConverter2.parseFile(query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5));
          String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
          FileRecord fileRecord = new FileRecord(parseFile, string4, string, string2, string3, rank);
          fileRecord.nextPageToken = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
          fileRecord.timestamp = query.getLong(columnIndexOrThrow8);
          // pendingDeletion is stored as an integer, and any nonzero value reads as true.
          fileRecord.pendingDeletion = query.getInt(columnIndexOrThrow9) != 0;
          existing.add(fileRecord);
        }
      } finally {
        // The cursor and query are released before the writes begin.
        query.close();
        acquire.release();
      }
      // The second part goes to deleteFiles, the first to insertFiles and the third to
      // updateFiles. Each branch skips a null or empty part, so no empty batch reaches the
      // database.
      Quad filter = ActivityUtils.diffLists(existing, list, DiffKeys.FILE_RECORD_KEY);
      int i = 0;
      if (filter.second != null && !((List) filter.second).isEmpty()) {
        i = super.deleteFiles((List) filter.second);
      }
      if (filter.first != null && !((List) filter.first).isEmpty()) {
        i += super.insertFiles((List) filter.first).size();
      }
      if (filter.third != null && !((List) filter.third).isEmpty()) {
        i += super.updateFiles((List) filter.third);
      }
      // Success is marked only after all three steps, so a failure in any one of them rolls back
      // all three.
      this.database.setTransactionSuccessful();
      // Example: 2 deleted, 3 inserted and 1 updated returns 6.
      return i;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final aau<Integer, FileRecord> queryFilesBy(String str, String str2) {
    SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE pendingDeletion = 0 AND versionName=? ORDER BY CASE ? WHEN 'fileName' THEN fileName WHEN 'versionName' THEN versionName WHEN 'displayName' THEN displayName WHEN 'rank' THEN rank WHEN 'file' THEN file WHEN 'mimeType' THEN mimeType WHEN 'nextPageToken' THEN nextPageToken WHEN 'timestamp' THEN timestamp WHEN 'pendingDeletion' THEN pendingDeletion END ASC", 2);
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    acquire.bindString(2, str2);
    return new DisplayNameFileFactory(this, acquire);
  }

  @Override
  public final int updateAll(List<FileRecord> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handleMultiple = this.updateAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
      return handleMultiple;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final int deleteAll(List<FileRecord> list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handleMultiple = this.deleteAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
      return handleMultiple;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final FileRecord findFile(String str) {
    boolean z = true;
    FileRecord fileRecord = null;
    SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE fileName=?", 1);
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor query = QueryUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = QueryUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow2 = QueryUtil.getColumnIndexOrThrow(query, "versionName");
      int columnIndexOrThrow3 = QueryUtil.getColumnIndexOrThrow(query, "displayName");
      int columnIndexOrThrow4 = QueryUtil.getColumnIndexOrThrow(query, "rank");
      int columnIndexOrThrow5 = QueryUtil.getColumnIndexOrThrow(query, "file");
      int columnIndexOrThrow6 = QueryUtil.getColumnIndexOrThrow(query, "mimeType");
      int columnIndexOrThrow7 = QueryUtil.getColumnIndexOrThrow(query, "nextPageToken");
      int columnIndexOrThrow8 = QueryUtil.getColumnIndexOrThrow(query, "timestamp");
      int columnIndexOrThrow9 = QueryUtil.getColumnIndexOrThrow(query, "pendingDeletion");
      if (query.moveToFirst()) {
        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
        int i = query.getInt(columnIndexOrThrow4);
        EntryMessage parseFile = ProtoConverter2.parseFile(query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5));
        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
        fileRecord = new FileRecord(parseFile, string4, string, string2, string3, i);
        fileRecord.nextPageToken = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
        fileRecord.timestamp = query.getLong(columnIndexOrThrow8);
        // z starts as true and becomes false only when the stored value is 0, matching the
        // nonzero-is-true rule used in replaceVersionFiles.
        if (query.getInt(columnIndexOrThrow9) == 0) {
          z = false;
        }
        fileRecord.pendingDeletion = z;
      }
      return fileRecord;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public final int countFilesByName(String str) {
    SqlQuery acquire = SqlQuery.acquire("SELECT COUNT(*) FROM Files WHERE versionName=?", 1);
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor query = QueryUtil.query(this.database, acquire, false, null);
    try {
      return query.moveToFirst() ? query.getInt(0) : 0;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public final void insertFile(FileRecord fileRecord) {
    this.database.beginTransaction();
    try {
      String str2 = fileRecord.versionName;
      boolean z = true;
      SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE versionName=? ORDER BY timestamp DESC LIMIT 1", 1);
      if (str2 == null) {
        acquire.bindNull(1);
      } else {
        acquire.bindString(1, str2);
      }
      this.database.assertNotSuspendingTransaction();
      FileRecord fileRecord2 = null;
      Cursor query = QueryUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = QueryUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow2 = QueryUtil.getColumnIndexOrThrow(query, "versionName");
        int columnIndexOrThrow3 = QueryUtil.getColumnIndexOrThrow(query, "displayName");
        int columnIndexOrThrow4 = QueryUtil.getColumnIndexOrThrow(query, "rank");
        int columnIndexOrThrow5 = QueryUtil.getColumnIndexOrThrow(query, "file");
        int columnIndexOrThrow6 = QueryUtil.getColumnIndexOrThrow(query, "mimeType");
        int columnIndexOrThrow7 = QueryUtil.getColumnIndexOrThrow(query, "nextPageToken");
        int columnIndexOrThrow8 = QueryUtil.getColumnIndexOrThrow(query, "timestamp");
        int columnIndexOrThrow9 = QueryUtil.getColumnIndexOrThrow(query, "pendingDeletion");
        if (query.moveToFirst()) {
          String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
          String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
          String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
          int i = query.getInt(columnIndexOrThrow4);
          EntryMessage parseFile = ProtoConverter2.parseFile(query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5));
          String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
          FileRecord fileRecord3 = new FileRecord(parseFile, string4, string, string2, string3, i);
          String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
          fileRecord3.nextPageToken = string5;
          fileRecord3.timestamp = query.getLong(columnIndexOrThrow8);
          if (query.getInt(columnIndexOrThrow9) == 0) {
            z = false;
          }
          fileRecord3.pendingDeletion = z;
          fileRecord2 = fileRecord3;
        }
      } finally {
        query.close();
        acquire.release();
      }
      // carry over the page token of the newest file of the same version
      if (fileRecord2 != null) {
        fileRecord.nextPageToken = fileRecord2.nextPageToken;
      }
      // insert opens its own transaction, which nests inside this one, so the insert commits only
      // when this method succeeds.
      insert(ImmutableList2.singletonList(fileRecord));
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void updateFileNames(List<FileRecord> list, List<String> list2) {
    this.database.beginTransaction();
    try {
      for (String str : list2) {
        this.database.assertNotSuspendingTransaction();
        SqlStatement acquire = this.deleteByNameQuery.acquire();
        if (str == null) {
          acquire.bindNull(1);
        } else {
          acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
          acquire.executeUpdateDelete();
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
          // The statement goes back to its holder even when execution throws, before the next
          // string is processed.
          this.deleteByNameQuery.release(acquire);
        }
      }
      // The isEmpty check keeps an empty batch from reaching the insert adapter.
      if (!list.isEmpty()) {
        insert(list);
      }
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void updateFileRecord(String str, EntryMessage entryMessage, String str2, int i) {
    this.database.assertNotSuspendingTransaction();
    SqlStatement acquire = this.upsertQuery.acquire();
    acquire.bindBlob(1, ProtoConverter2.fileToBytes(entryMessage));
    if (str2 == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, str2);
    }
    acquire.bindLong(3, (long) i);
    if (str == null) {
      acquire.bindNull(4);
    } else {
      acquire.bindString(4, str);
    }
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.upsertQuery.release(acquire);
    }
  }

  @Override
  public final aau<Integer, FileRecord> queryFilesOrdered(String str, String str2) {
    SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Files WHERE pendingDeletion = 0 AND versionName=? AND mimeType LIKE ? ORDER BY CASE ? WHEN 'fileName' THEN fileName WHEN 'versionName' THEN versionName WHEN 'displayName' THEN displayName WHEN 'rank' THEN rank WHEN 'file' THEN file WHEN 'mimeType' THEN mimeType WHEN 'nextPageToken' THEN nextPageToken WHEN 'timestamp' THEN timestamp WHEN 'pendingDeletion' THEN pendingDeletion END ASC", 3);
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    acquire.bindString(2, "%image%");
    acquire.bindString(3, str2);
    return new RankFileFactory(this, acquire);
  }
}
