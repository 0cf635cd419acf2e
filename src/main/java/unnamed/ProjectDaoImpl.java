/*
 * Stores projects in the Projects table. Paged lists by type are returned as data source factories
 * that take over their statement. Direct lookups map cursor rows to Project objects: four columns
 * go to the constructor, then nextPageToken, timestamp and pendingDeletion are set on the object.
 * Each write leases a reusable statement from a LeasedValueHolder, runs it inside a transaction
 * and returns it afterwards. saveProject and replaceProjects call insertProjects while their own
 * transaction is still open.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProjectDaoImpl extends ProjectDao {
   /**
    * Used both here and by the data source factories that receive this DAO.
    */
   public final AppDatabase database;
   private final InsertionAdapter<Project> insertionAdapter;
   public final DeletionOrUpdateAdapter<Project> deletionAdapter;
   /**
    * Leased by updateProjectData.
    */
   private final LeasedValueHolder updateProjectQuery;
   /**
    * Leased by updateRecentTimestamp.
    */
   public final LeasedValueHolder clearAllQuery;
   /**
    * Leased by deleteProject.
    */
   private final LeasedValueHolder deleteProjectQuery;
   /**
    * Leased by deleteNonMemberProjects.
    */
   public final LeasedValueHolder resetQuery;
   /**
    * This and the next two holders are chosen by type in replaceProjects: OWNED uses this one,
    * RECENT the next, and every other type the third.
    */
   public final LeasedValueHolder markDeletedQuery;
   public final LeasedValueHolder touchQuery;
   public final LeasedValueHolder renameQuery;

   /**
    * Every statement holder is built once here and reused on each call.
    */
   public ProjectDaoImpl(AppDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new ProjectInsertAdapter(__db);
      this.deletionAdapter = new ProjectUpdateAdapter(__db);
      this.updateProjectQuery = new ProjectUpdateDetailsStatement(__db);
      this.clearAllQuery = new ProjectUpdateTimestampStatement(__db);
      this.deleteProjectQuery = new ProjectDeleteByNameStatement(__db);
      this.resetQuery = new ProjectDeleteByNameAndTypeStatement(__db);
      this.markDeletedQuery = new ProjectDeleteOwnedStatement(__db);
      this.touchQuery = new ProjectDeleteRecentStatement(__db);
      this.renameQuery = new ProjectDeleteSharedStatement(__db);
   }

   @Override
   public final DataSourceFactory<Integer, Project> getOwnedProjects() {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE pendingDeletion = 0 AND type='OWNED' ORDER BY displayName ASC";
      int argCount = 0;
      _statement = SqlQuery.acquire(sql, argCount);
      return new ProjectDataSourceFactoryA(this, _statement);
   }

   @Override
   public final DataSourceFactory<Integer, Project> getRecentProjects() {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE pendingDeletion = 0 AND type='RECENT' ORDER BY timestamp ASC";
      int argCount = 0;
      _statement = SqlQuery.acquire(sql, argCount);
      return new ProjectDataSourceFactoryB(this, _statement);
   }

   @Override
   public final DataSourceFactory<Integer, Project> getSharedProjects() {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE pendingDeletion = 0 AND type='SHARED' ORDER BY timestamp ASC";
      int argCount = 0;
      _statement = SqlQuery.acquire(sql, argCount);
      return new ProjectDataSourceFactoryC(this, _statement);
   }

   @Override
   public final List<Project> findProjects(String name) {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE projectName=?";
      int argCount = 1;
      _statement = SqlQuery.acquire(sql, argCount);
      if (name == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, name);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);

      List<Project> _result;
      try {
         int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
         int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
         int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPageToken");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfPendingDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingDeletion");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
            Project2 _tmpProject = ProtoConverter2.parseProject(_cursor.isNull(_cursorIndexOfProject) ? null : _cursor.getBlob(_cursorIndexOfProject));
            // The type column is converted with ProjectType.fromValue; a NULL column is passed in
            // as null.
            ProjectType _tmpType = ProjectType.fromValue(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            Project _item = new Project(_tmpProject, _tmpType, _tmpProjectName, _tmpDisplayName);
            // These three columns are set after construction because the constructor takes only
            // four values.
            _item.nextPageToken = _cursor.isNull(_cursorIndexOfNextPageToken) ? null : _cursor.getString(_cursorIndexOfNextPageToken);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // pendingDeletion is stored as an integer, and any non-zero value reads as true.
            _item.pendingDeletion = _cursor.getInt(_cursorIndexOfPendingDeletion) != 0;
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final ObservableResult<Project> observeProject(String name) {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE projectName=? ORDER BY type ASC";
      int argCount = 1;
      _statement = SqlQuery.acquire(sql, argCount);
      boolean inTransaction = false;
      if (name == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, name);
      }

      Callable _csf = new ProjectSingleQuery(this, _statement);
      return this.database.invalidationTracker.createFlowable(new String[]{"Projects"}, inTransaction, _csf);
   }

   @Override
   public final Project getFirstProject() {
      SqlQuery _statement;
      String sql = "SELECT * FROM Projects WHERE type='RECENT' ORDER BY timestamp ASC LIMIT 1";
      int argCount = 0;
      _statement = SqlQuery.acquire(sql, argCount);
      this.database.assertNotSuspendingTransaction();
      Project _result = null;
      Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);

      try {
         int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
         int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
         int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPageToken");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfPendingDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingDeletion");
         // LIMIT 1 leaves at most one row. When there is none, _result stays null.
         if (_cursor.moveToFirst()) {
            String _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
            Project2 _tmpProject = ProtoConverter2.parseProject(_cursor.isNull(_cursorIndexOfProject) ? null : _cursor.getBlob(_cursorIndexOfProject));
            ProjectType _tmpType = ProjectType.fromValue(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _result = new Project(_tmpProject, _tmpType, _tmpProjectName, _tmpDisplayName);
            _result.nextPageToken = _cursor.isNull(_cursorIndexOfNextPageToken) ? null : _cursor.getString(_cursorIndexOfNextPageToken);
            _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.pendingDeletion = _cursor.getInt(_cursorIndexOfPendingDeletion) != 0;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final Project getStartPage(ProjectType type) {
      SqlQuery _statement = SqlQuery.acquire("SELECT * FROM Projects WHERE type=? ORDER BY timestamp ASC LIMIT 1", 1);
      _statement.bindString(1, type.value);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);
      try {
         // Returning inside try still runs finally, so the cursor and statement are freed when no
         // row exists. Column indexes are looked up only after a row is found.
         if (!_cursor.moveToFirst()) {
            return null;
         }
         int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
         Project _result = new Project(
               ProtoConverter2.parseProject(_cursor.isNull(_cursorIndexOfProject) ? null : _cursor.getBlob(_cursorIndexOfProject)),
               type,
               _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "projectName")),
               _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")));
         // These columns are read without the isNull checks the other lookups use.
         _result.nextPageToken = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nextPageToken"));
         _result.timestamp = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp"));
         _result.pendingDeletion = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pendingDeletion")) != 0;
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final int countAllRecords(ProjectType type) {
      // COUNT(*) always yields one row; the 0 fallback covers only an empty cursor. Rows pending
      // deletion are counted too.
      SqlQuery _statement = SqlQuery.acquire("SELECT COUNT(*) FROM Projects WHERE type=?", 1);
      _statement.bindString(1, type.value);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);
      try {
         return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final void deleteProject(String projectName) {
      this.database.assertNotSuspendingTransaction();
      // The statement is leased before the transaction starts and returned in finally after
      // endTransaction, so a failing delete still hands it back.
      SqliteStatement _stmt = this.deleteProjectQuery.acquire();
      int _argIndex = 1;
      if (projectName == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, projectName);
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteProjectQuery.release(_stmt);
      }

   }

   @Override
   public final int updateRecentTimestamp(long timestamp, String projectName, ProjectType type) {
      this.database.assertNotSuspendingTransaction();
      SqliteStatement _stmt = this.clearAllQuery.acquire();
      _stmt.bindLong(1, timestamp);
      _stmt.bindString(2, projectName);
      _stmt.bindString(3, type.value);
      this.database.beginTransaction();
      try {
         int updated = _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return updated;
      } finally {
         this.database.endTransaction();
         this.clearAllQuery.release(_stmt);
      }
   }

   @Override
   public final void deleteNonMemberProjects(String projectName, ProjectType type) {
      this.database.assertNotSuspendingTransaction();
      SqliteStatement _stmt = this.resetQuery.acquire();
      _stmt.bindString(1, projectName);
      _stmt.bindString(2, type.value);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.resetQuery.release(_stmt);
      }
   }

   @Override
   public final int replaceProjects(ProjectType type, List<Project> projects) {
      // Each type has its own delete statement; the delete and the insert share one transaction.
      LeasedValueHolder query = type == ProjectType.OWNED ? this.markDeletedQuery
            : type == ProjectType.RECENT ? this.touchQuery : this.renameQuery;
      this.database.assertNotSuspendingTransaction();
      SqliteStatement _stmt = query.acquire();
      this.database.beginTransaction();
      try {
         // The returned count is the number of deleted rows, not the number inserted.
         int deleted = _stmt.executeUpdateDelete();
         // If the insert throws, setTransactionSuccessful is skipped, so the delete is not marked
         // successful either.
         this.insertProjects(projects);
         this.database.setTransactionSuccessful();
         return deleted;
      } finally {
         this.database.endTransaction();
         query.release(_stmt);
      }
   }

   @Override
   public final void saveProject(Project project) {
      // No assertNotSuspendingTransaction call precedes this beginTransaction, unlike the other
      // writes. project.type must be non-null.
      this.database.beginTransaction();

      try {
         ProjectType type = project.type;
         Project _result = null;
         // Ordinals 0 and 2 read the newest row of the project's own type, sorting by timestamp
         // DESC. Ordinal 1 takes the oldest RECENT row from getFirstProject. Any other ordinal
         // leaves no reference row.
         switch (type.ordinal()) {
         case 0:
         case 2: {
            SqlQuery _statement = SqlQuery.acquire("SELECT * FROM Projects WHERE type=? ORDER BY timestamp DESC LIMIT 1", 1);
            String typeValue = type.value;
            // A null type value binds NULL, which matches no row and so leaves no reference.
            if (typeValue == null) {
               _statement.bindNull(1);
            } else {
               _statement.bindString(1, typeValue);
            }

            this.database.assertNotSuspendingTransaction();
            Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);

            try {
               int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
               int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPageToken");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               int _cursorIndexOfPendingDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingDeletion");
               if (_cursor.moveToFirst()) {
                  String _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
                  String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
                  Project2 _tmpProject = ProtoConverter2.parseProject(_cursor.isNull(_cursorIndexOfProject) ? null : _cursor.getBlob(_cursorIndexOfProject));
                  ProjectType _tmpType = ProjectType.fromValue(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                  _result = new Project(_tmpProject, _tmpType, _tmpProjectName, _tmpDisplayName);
                  _result.nextPageToken = _cursor.isNull(_cursorIndexOfNextPageToken) ? null : _cursor.getString(_cursorIndexOfNextPageToken);
                  _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  _result.pendingDeletion = _cursor.getInt(_cursorIndexOfPendingDeletion) != 0;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
            break;
         }
         case 1:
            // Reuses the single-row lookup, which leases and releases its own statement.
            _result = this.getFirstProject();
            break;
         default:
            break;
         }

         // Carry over the page token of the reference entry; a recent project sorts just before it.
         if (_result != null) {
            project.nextPageToken = _result.nextPageToken;
            if (type == ProjectType.RECENT) {
               // Example: a reference timestamp of 1000 gives 999, one below the reference.
               // Projects of other types keep their own timestamp.
               project.timestamp = _result.timestamp + -1L;
            }
         }

         // Writes through insertProjects, which opens its own transaction inside this one.
         this.insertProjects((List) ImmutableList2.of(project));
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public final void insertProjects(List<Project> projects) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The ids returned by the adapter are discarded.
         this.insertionAdapter.insertAndReturnIdsList(projects);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public final void updateProjectData(String projectName, String projectDisplayName, Project2 projectDetails) {
      this.database.assertNotSuspendingTransaction();
      SqliteStatement _stmt = this.updateProjectQuery.acquire();
      int _argIndex = 1;
      // Binds the serialized project, the display name and the project name as parameters 1 to 3;
      // the statement's own SQL decides how each one is used. The two strings bind NULL when null.
      byte[] projectBytes = ProtoConverter2.projectToBytes(projectDetails);
      _stmt.bindBlob(_argIndex, projectBytes);
      _argIndex = 2;
      if (projectDisplayName == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, projectDisplayName);
      }

      _argIndex = 3;
      if (projectName == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, projectName);
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // The lease is returned after endTransaction, whether or not the update succeeded.
         this.updateProjectQuery.release(_stmt);
      }

   }
}
