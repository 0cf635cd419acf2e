/*
 * Stores flows in the Flows table of AppDatabase. Writes go through one adapter per operation,
 * each run in its own transaction that commits only if the adapter returns. Reads bind the version
 * label and map each cursor row to a Flow. getFlows does this once; observeFlows hands the bound
 * statement to FlowsCallable, which can run it repeatedly.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlowDaoImpl extends FlowDaoBase {
   /**
    * Shared with FlowsCallable, which runs its queries against this database.
    */
   public final AppDatabase database;
   private final InsertionAdapter<Flow> insertionAdapter;
   private final DeletionOrUpdateAdapter<Flow> deletionAdapter;
   private final DeletionOrUpdateAdapter<Flow> updateAdapter;
   public static final int DEFAULT_VERSION = 0;

   /**
    * Each adapter is built once here and reused on every write call.
    */
   public FlowDaoImpl(AppDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new FlowInsertAdapter(__db);
      this.deletionAdapter = new FlowDeleteAdapter(__db);
      this.updateAdapter = new FlowUpdateAdapter(__db);
      new FlowDeleteByVersionQuery(__db);
   }

   @Override
   public final ObservableResult<List<Flow>> observeFlows(String version) {
      SqlQuery _statement;
      String sql = "SELECT * FROM Flows WHERE versionName=? ORDER BY timestamp ASC";
      int argCount = 1;
      _statement = SqlQuery.acquire(sql, argCount);
      boolean inTransaction = false;
      if (version == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, version);
      }

      Callable _csf = new FlowsCallable(this, _statement);
      return this.database.invalidationTracker.createFlowable(new String[]{"Flows"}, inTransaction, _csf);
   }

   @Override
   public final List<Long> insertFlows(List<Flow> flows) {
      this.database.assertNotSuspendingTransaction();
      // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // leaves the batch uncommitted. The same pattern guards update and delete below.
      this.database.beginTransaction();

      List<Long> ids;
      try {
         // FlowInsertAdapter uses INSERT OR REPLACE, so a conflicting existing row is replaced
         // rather than raising an error.
         ids = this.insertionAdapter.insertAndReturnIdsList(flows);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return ids;
   }

   @Override
   public final int updateFlows(List<Flow> flows) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int count;
      try {
         // Rows are matched on flowName by FlowUpdateAdapter; entities with no matching row change
         // nothing.
         count = this.updateAdapter.handleMultiple(flows);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return count;
   }

   @Override
   public final int deleteFlows(List<Flow> flows) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int count;
      try {
         // Rows are matched on flowName by FlowDeleteAdapter.
         count = this.deletionAdapter.handleMultiple(flows);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return count;
   }

   @Override
   public final List<Flow> getFlows(String version) {
      SqlQuery _statement;
      String sql = "SELECT * FROM Flows WHERE versionName=?";
      int argCount = 1;
      _statement = SqlQuery.acquire(sql, argCount);
      if (version == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, version);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = CursorUtil.query(this.database, _statement, false, null);

      List<Flow> _result;
      try {
         // Columns are looked up by name, so a missing column throws before any row is read.
         int _cursorIndexOfFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "flowName");
         int _cursorIndexOfFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "flow");
         int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _tmpFlowName = _cursor.isNull(_cursorIndexOfFlowName) ? null : _cursor.getString(_cursorIndexOfFlowName);
            // A NULL blob is passed to the parser as null.
            Document2 _tmpFlow = ProtoConverter2.parseFlow(_cursor.isNull(_cursorIndexOfFlow) ? null : _cursor.getBlob(_cursorIndexOfFlow));
            String _tmpVersionName = _cursor.isNull(_cursorIndexOfVersionName) ? null : _cursor.getString(_cursorIndexOfVersionName);
            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            Flow _item = new Flow(_tmpFlowName, _tmpFlow, _tmpVersionName, _tmpTimestamp);
            _result.add(_item);
         }
      } finally {
         // Runs even if mapping a row throws, so the cursor is always closed and the statement
         // released.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
