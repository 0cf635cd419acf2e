/*
 * Runs the observed flow query and maps each row to a Flow. FlowDaoImpl.observeFlows creates it
 * with an already bound statement and hands it to the invalidation tracker. Every call reuses that
 * statement, so each call closes its cursor but keeps the statement. The statement is released
 * only in finalize.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class FlowsCallable implements Callable {
   /**
    * Supplies the database the query runs against.
    */
   final FlowDaoImpl flowDao;
   final SqlQuery query;

   @Override
   public final Object call() {
      // Each call opens a fresh cursor over the same bound statement.
      Cursor _cursor = CursorUtil.query(this.flowDao.database, this.query, false, null);

      List<Flow> _result;
      try {
         int _cursorIndexOfFlowName = CursorUtil.getColumnIndexOrThrow(_cursor, "flowName");
         int _cursorIndexOfFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "flow");
         int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         // The list is sized from the cursor's row count. Column mapping matches
         // FlowDaoImpl.getFlows.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _tmpFlowName = _cursor.isNull(_cursorIndexOfFlowName) ? null : _cursor.getString(_cursorIndexOfFlowName);
            Document2 _tmpFlow = ProtoConverter2.parseFlow(_cursor.isNull(_cursorIndexOfFlow) ? null : _cursor.getBlob(_cursorIndexOfFlow));
            String _tmpVersionName = _cursor.isNull(_cursorIndexOfVersionName) ? null : _cursor.getString(_cursorIndexOfVersionName);
            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            Flow _item = new Flow(_tmpFlowName, _tmpFlow, _tmpVersionName, _tmpTimestamp);
            _result.add(_item);
         }
      } finally {
         // Only the cursor is closed; the statement is kept for the next call.
         _cursor.close();
      }

      return _result;
   }

   // The query may run again on every invalidation, so it is only released once this callable is collected.
   @Override
   protected final void finalize() {
      this.query.release();
   }

   public FlowsCallable(FlowDaoImpl flowDao, SqlQuery query) {
      this.flowDao = flowDao;
      this.query = query;
   }
}
