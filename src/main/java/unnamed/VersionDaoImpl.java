/*
 * Data access for the Versions table. Each read binds its arguments to an acquired SqlQuery, maps
 * cursor rows to VersionEntity objects by column name, and closes the cursor and releases the
 * query in a finally block. Writes go through the insert, update and delete adapters or a held
 * update statement, each bracketed by beginTransaction, setTransactionSuccessful and
 * endTransaction on the shared AppDatabase. insertVersion and the two group methods run a read and
 * then a write inside one outer transaction, so the write works on the rows just read.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the Versions table. Each multi-step write runs in one database
 * transaction, so its steps commit or roll back together.
 */
public final class VersionDaoImpl extends VersionDao {
  /**
   * Every query and transaction in this class goes through this one database object, which is why
   * the nested calls below join the outer transaction.
   */
  public final AppDatabase database;
  /**
   * Within this class, each adapter is called only from the one-line transaction bracket of
   * insertAll, updateAll or deleteAll, and each takes a whole list per call.
   */
  private final InsertionAdapter<VersionEntity> insertionAdapter;
  public final DeletionOrUpdateAdapter<VersionEntity> deleteAdapter;
  private final DeletionOrUpdateAdapter<VersionEntity> updateAdapter;
  /**
   * Acquired and released on each call by replaceVersion; its four placeholders are bound in the
   * order displayName, description, file bytes, versionName.
   */
  public final LeasedValueHolder updateDetailsStatement;
  public final LeasedValueHolder deleteByProjectStatement;

  /**
   * Every adapter and statement is built against the same database the methods use, so their
   * writes take part in the transactions opened here.
   */
  public VersionDaoImpl(AppDatabase appDatabase) {
    this.database = appDatabase;
    this.insertionAdapter = new VersionInsertAdapter(appDatabase);
    this.deleteAdapter = new VersionDeleteAdapter(appDatabase);
    this.updateAdapter = new VersionUpdateAdapter(appDatabase);
    this.updateDetailsStatement = new UpdateDisplayQuery(appDatabase);
    this.deleteByProjectStatement = new DeleteByProjectQuery(appDatabase);
    new DeleteAllQuery(appDatabase);
  }

  @Override
  public final List<Long> insertAll(final List<VersionEntity> list) {
    // The whole list is inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
    List<Long> lInsertAndReturnIdsList;
    // The check runs before the transaction opens, so a failing check leaves no open transaction
    // to end.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The ids are held in a local and returned only after endTransaction has run, once the
      // commit or rollback is done.
      lInsertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return lInsertAndReturnIdsList;
  }

  @Override
  public final int removeFromGroup(final List<VersionEntity> list, final String str) {
    int iCountDifferences;
    // The read and the countDifferences call share this transaction, so the caller's list is
    // compared with the rows exactly as they stood when read.
    this.database.beginTransaction();
    try {
      // The second argument is matched against projectName, so the rows compared are every version
      // of that project, including those flagged pendingDeletion.
      SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM Versions WHERE projectName=?", 1);
      // A null name binds SQL NULL, and "projectName = NULL" matches no row, so countDifferences
      // then receives an empty list.
      if (str == null) {
        sqlQueryAcquire.bindNull(1);
      } else {
        sqlQueryAcquire.bindString(1, str);
      }
      this.database.assertNotSuspendingTransaction();
      Cursor cursorQuery = CursorUtil.query(this.database, sqlQueryAcquire, false, null);
      ArrayList<VersionEntity> arrayList;
      try {
        // Indices are looked up by column name, so the mapping does not depend on the column order
        // SELECT * yields, and a missing column throws before any row is read.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionNumber");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "projectName");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionName");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionPosition");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "displayName");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nextPageToken");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pendingDeletion");
        // The list is presized to the row count so that adding every row never grows it.
        arrayList = new ArrayList<>(cursorQuery.getCount());
        // moveToNext starts before the first row, so the loop visits each row once and adds
        // nothing when the result is empty.
        while (cursorQuery.moveToNext()) {
          // A NULL blob is passed to parseFile as null rather than as an empty array.
          EntryMessage entryMessageParseFile = ProtoConverter2.parseFile(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getBlob(columnIndexOrThrow));
          String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
          int i = cursorQuery.getInt(columnIndexOrThrow3);
          String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
          String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
          int i2 = cursorQuery.getInt(columnIndexOrThrow6);
          String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
          String string5 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
          // The argument order must match VersionEntity's constructor: parsed file, versionName,
          // versionNumber, projectName, collectionName, collectionPosition, displayName,
          // description.
          VersionEntity versionEntity = new VersionEntity(entryMessageParseFile, string, i, string2, string3, i2, string4, string5);
          // These three fields are not constructor arguments, so they are set after construction.
          versionEntity.nextPageToken = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
          versionEntity.timestamp = cursorQuery.getLong(columnIndexOrThrow10);
          // The flag is stored as an integer, and any nonzero value reads as true.
          versionEntity.pendingDeletion = cursorQuery.getInt(columnIndexOrThrow11) != 0;
          arrayList.add(versionEntity);
        }
      } finally {
        // The cursor is closed and the query released even when mapping a row throws.
        // sqlQueryAcquire must not be touched after release.
        cursorQuery.close();
        sqlQueryAcquire.release();
      }
      // The count is returned only if the transaction commits. If countDifferences throws, nothing
      // it wrote is kept.
      iCountDifferences = super.countDifferences(list, arrayList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return iCountDifferences;
  }

  @Override
  public final DataSourceFactory<Integer, VersionEntity> queryPage(String str, String str2) {
    // Only this query hides rows flagged pendingDeletion; the other reads in this class return
    // them. Rows come in descending versionNumber, e.g. 7, 5, 2. A null project or collection name
    // binds NULL and so matches no row.
    SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM Versions WHERE pendingDeletion = 0 AND projectName=? AND collectionName=? ORDER BY versionNumber DESC", 2);
    if (str == null) {
      sqlQueryAcquire.bindNull(1);
    } else {
      sqlQueryAcquire.bindString(1, str);
    }
    if (str2 == null) {
      sqlQueryAcquire.bindNull(2);
    } else {
      sqlQueryAcquire.bindString(2, str2);
    }
    // The query is not run or released here. It is handed to VersionLiveData, which runs it later.
    return new VersionLiveData(this, sqlQueryAcquire);
  }

  @Override
  public final int updateAll(final List<VersionEntity> list) {
    int iHandleMultiple;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The count from handleMultiple is returned after endTransaction; if the adapter throws,
      // setTransactionSuccessful is skipped and no update from the list is kept.
      iHandleMultiple = this.updateAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return iHandleMultiple;
  }

  @Override
  public final int deleteAll(final List<VersionEntity> list) {
    int iHandleMultiple;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Same bracket as updateAll but with the delete adapter; the returned count is whatever
      // handleMultiple reports, and a throw rolls back every delete of the list.
      iHandleMultiple = this.deleteAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return iHandleMultiple;
  }

  @Override
  public final List<VersionEntity> getVersionsByCollection(String str) {
    // Opens no transaction of its own, so when replaceGroup calls it the read runs inside that
    // transaction. The query fixes no row order, and rows flagged pendingDeletion are included.
    SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM Versions WHERE collectionName=?", 1);
    if (str == null) {
      sqlQueryAcquire.bindNull(1);
    } else {
      sqlQueryAcquire.bindString(1, str);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor cursorQuery = CursorUtil.query(this.database, sqlQueryAcquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionNumber");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "projectName");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionName");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionPosition");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "displayName");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nextPageToken");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pendingDeletion");
      ArrayList<VersionEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
      while (cursorQuery.moveToNext()) {
        EntryMessage entryMessageParseFile = ProtoConverter2.parseFile(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getBlob(columnIndexOrThrow));
        String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
        int i = cursorQuery.getInt(columnIndexOrThrow3);
        String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
        String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
        int i2 = cursorQuery.getInt(columnIndexOrThrow6);
        String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
        String string5 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
        VersionEntity versionEntity = new VersionEntity(entryMessageParseFile, string, i, string2, string3, i2, string4, string5);
        versionEntity.nextPageToken = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
        versionEntity.timestamp = cursorQuery.getLong(columnIndexOrThrow10);
        versionEntity.pendingDeletion = cursorQuery.getInt(columnIndexOrThrow11) != 0;
        arrayList.add(versionEntity);
      }
      // The list is returned from inside the try, and the finally block still closes the cursor
      // and releases the query before the caller receives it.
      return arrayList;
    } finally {
      cursorQuery.close();
      sqlQueryAcquire.release();
    }
  }

  @Override
  public final VersionEntity findByName(String str) {
    VersionEntity versionEntity;
    // Only the first row is mapped; if several rows share a versionName, the query has no ORDER
    // BY, so which one comes first is not fixed here.
    SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM Versions WHERE versionName=?", 1);
    if (str == null) {
      sqlQueryAcquire.bindNull(1);
    } else {
      sqlQueryAcquire.bindString(1, str);
    }
    this.database.assertNotSuspendingTransaction();
    AppDatabase appDatabase = this.database;
    Cursor cursorQuery = CursorUtil.query(appDatabase, sqlQueryAcquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionNumber");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "projectName");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionName");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionPosition");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "displayName");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nextPageToken");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pendingDeletion");
      if (cursorQuery.moveToFirst()) {
        VersionEntity versionEntity2 = new VersionEntity(ProtoConverter2.parseFile(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getBlob(columnIndexOrThrow)), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8));
        versionEntity2.nextPageToken = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
        versionEntity2.timestamp = cursorQuery.getLong(columnIndexOrThrow10);
        versionEntity2.pendingDeletion = cursorQuery.getInt(columnIndexOrThrow11) != 0;
        versionEntity = versionEntity2;
      } else {
        // An empty cursor, e.g. for an unknown name or a null name bound as NULL, yields null
        // rather than throwing.
        versionEntity = null;
      }
      return versionEntity;
    } finally {
      cursorQuery.close();
      sqlQueryAcquire.release();
    }
  }

  @Override
  public final int countByProject(String str) {
    int i;
    // COUNT(*) yields a single row whose value is 0 when no version matches, e.g. for a null name;
    // the else branch covers a cursor with no row at all.
    SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT COUNT(*) FROM Versions WHERE projectName=?", 1);
    if (str == null) {
      sqlQueryAcquire.bindNull(1);
    } else {
      sqlQueryAcquire.bindString(1, str);
    }
    this.database.assertNotSuspendingTransaction();
    AppDatabase appDatabase = this.database;
    Cursor cursorQuery = CursorUtil.query(appDatabase, sqlQueryAcquire, false, null);
    try {
      if (cursorQuery.moveToFirst()) {
        // Column 0 is read by position because the query selects nothing but the count.
        i = cursorQuery.getInt(0);
      } else {
        i = 0;
      }
      return i;
    } finally {
      cursorQuery.close();
      sqlQueryAcquire.release();
    }
  }

  @Override
  public final void insertVersion(final VersionEntity versionEntity) {
    // The lookup and the insert share one transaction, so no write can land between reading the
    // token and storing it.
    this.database.beginTransaction();
    try {
      // The project comes from the entity being inserted, so the lookup finds the earlier rows of
      // that same project.
      final String str = versionEntity.projectName;
      // Only the newest row by timestamp is read; e.g. with rows stamped 100 and 200, the row at
      // 200 supplies the nextPageToken the new entity takes.
      SqlQuery sqlQueryAcquire = SqlQuery.acquire("SELECT * FROM Versions WHERE projectName=? ORDER BY timestamp DESC LIMIT 1", 1);
      if (str == null) {
        sqlQueryAcquire.bindNull(1);
      } else {
        sqlQueryAcquire.bindString(1, str);
      }
      this.database.assertNotSuspendingTransaction();
      AppDatabase appDatabase = this.database;
      VersionEntity versionEntity2 = null;
      Cursor cursorQuery = CursorUtil.query(appDatabase, sqlQueryAcquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "version");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "versionNumber");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "projectName");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionName");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionPosition");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "displayName");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nextPageToken");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pendingDeletion");
        if (cursorQuery.moveToFirst()) {
          EntryMessage entryMessageParseFile = ProtoConverter2.parseFile(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getBlob(columnIndexOrThrow));
          String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
          int i = cursorQuery.getInt(columnIndexOrThrow3);
          String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
          String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
          int i2 = cursorQuery.getInt(columnIndexOrThrow6);
          String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
          String string5 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
          versionEntity2 = new VersionEntity(entryMessageParseFile, string, i, string2, string3, i2, string4, string5);
          versionEntity2.nextPageToken = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
          versionEntity2.timestamp = cursorQuery.getLong(columnIndexOrThrow10);
          versionEntity2.pendingDeletion = cursorQuery.getInt(columnIndexOrThrow11) != 0;
        }
      } finally {
        // The cursor is closed and the query released before insertAll runs, so no read cursor
        // stays open during the insert.
        cursorQuery.close();
        sqlQueryAcquire.release();
      }
      // With no earlier row for the project, the entity keeps its own token.
      if (versionEntity2 != null) {
        // The caller's entity is changed in place, so it still carries the copied token after this
        // method returns.
        versionEntity.nextPageToken = versionEntity2.nextPageToken;
      }
      // insertAll begins a nested transaction, so its insert commits only when this outer
      // transaction does.
      this.insertAll(ImmutableList2.of(versionEntity));
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void replaceVersion(String displayName, String description, EntryMessage file, String versionName) {
    // The check runs before the statement is acquired, so a failing check leaves nothing to
    // release.
    this.database.assertNotSuspendingTransaction();
    // updateDetailsStatement holds UpdateDisplayQuery.
    SqliteStatement statement = this.updateDetailsStatement.acquire();
    if (displayName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, displayName);
    }
    if (description == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, description);
    }
    // The third placeholder receives the file as the bytes ProtoConverter2.fileToBytes produces.
    statement.bindBlob(3, ProtoConverter2.fileToBytes(file));
    if (versionName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, versionName);
    }
    // All four values are bound before the transaction opens; only the execute runs inside it.
    this.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction, so the statement goes back to its holder whether the update
      // committed or threw.
      this.updateDetailsStatement.release(statement);
    }
  }

  @Override
  public final void replaceGroup(final List<VersionEntity> list, final String str) {
    this.database.beginTransaction();
    try {
      // Reads every version of the collection, including rows flagged pendingDeletion, and hands
      // them with the list to countDifferences inside this transaction; the count it returns is
      // dropped, and any throw rolls back what it wrote.
      super.countDifferences(list, this.getVersionsByCollection(str));
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
