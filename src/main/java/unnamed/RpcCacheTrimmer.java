/*
 * Writes a batch of records to the RpcCache table through its DAO, then counts the table's rows.
 * When the count is above the configured maximum, it reads the oldest rows, ordered by timestamp,
 * then type, then key, into SyncRecords inside a transaction. It passes them to the DAO's callback
 * and logs event 67. Otherwise it returns without logging.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Stores the given records, then trims the oldest rows once the RpcCache table grows past its limit. */
final class RpcCacheTrimmer implements Runnable {
    private final RpcCacheDeps deps;
    private final List entries;
    @Override
    public final void run() {
    RpcCacheDeps deps = this.deps;
    List work = this.entries;
    RecordsCallback writeFlowChain = deps.database.rpcCacheDao();
    // The new records are written first, so the count below includes them.
    writeFlowChain.onRecords(work);
    RecordsCallback cache = deps.database.rpcCacheDao();
    RoomSqliteQuery workLoop = RoomSqliteQuery.acquire("SELECT COUNT(*) FROM RpcCache", 0);
      RecordsDaoImpl impl = (RecordsDaoImpl) cache;
      impl.db.assertNotSuspendingTransaction();
      Cursor cur = RoomQueryUtil.query(impl.db, workLoop, false, null);
      long n;
      try {
        // An empty cursor counts as zero rows. Closing the cursor and releasing the query sit in
        // finally, so both happen even if reading fails.
        if (cur.moveToFirst()) {
          n = cur.getLong(0);
        } else {
          n = 0L;
        }
      } finally {
        cur.close();
        workLoop.release();
      }
      // At or below maxCount nothing is read or logged; one row over starts the pass.
      if (n <= RpcCacheConfig.INSTANCE.config().maxCount()) {
        return;
      }
      RecordsCallback flowChain = deps.database.rpcCacheDao();
      long maxSpace = RpcCacheConfig.INSTANCE.config().maxBytes();
      // The row limit bound to the query comes from maxBytes(), clamped to fit an int.
      int maxInt = SizeUtil.clampToInt(maxSpace);
      RecordsDaoImpl impl2 = (RecordsDaoImpl) flowChain;
      impl2.db.beginTransaction();
      try {
        RoomSqliteQuery cursor = RoomSqliteQuery.acquire("SELECT * FROM RpcCache ORDER BY timestamp ASC, type, key LIMIT ?", 1);
        RecordsDaoImpl impl3 = (RecordsDaoImpl) flowChain;
        cursor.bindLong(1, maxInt);
        impl3.db.assertNotSuspendingTransaction();
        Cursor cur2 = RoomQueryUtil.query(impl3.db, cursor, false, null);
        ArrayList ll;
        try {
          int columnIndexOrThrow = RoomQueryUtil.getColumnIndexOrThrow(cur2, "type");
          int columnIndexOrThrow2 = RoomQueryUtil.getColumnIndexOrThrow(cur2, "key");
          int columnIndexOrThrow3 = RoomQueryUtil.getColumnIndexOrThrow(cur2, "timestamp");
          int columnIndexOrThrow4 = RoomQueryUtil.getColumnIndexOrThrow(cur2, "proto_bytes");
          ll = new ArrayList(cur2.getCount());
          while (cur2.moveToNext()) {
            String type =
                cur2.isNull(columnIndexOrThrow)
                    ? null
                    : cur2.getString(columnIndexOrThrow);
            String key =
                cur2.isNull(columnIndexOrThrow2)
                    ? null
                    : cur2.getString(columnIndexOrThrow2);
            long timestamp = cur2.getLong(columnIndexOrThrow3);
            // A null type, key or blob column stays null in the record; the blob is handed to
            // SyncRecord.parseByteString.
            ByteString proto =
                SyncRecord.parseByteString(
                    cur2.isNull(columnIndexOrThrow4)
                        ? null
                        : cur2.getBlob(columnIndexOrThrow4));
            ll.add(new SyncRecord(type, key, timestamp, proto));
          }
        } finally {
          cur2.close();
          cursor.release();
        }
        impl2.db.assertNotSuspendingTransaction();
        // The callback runs in a nested transaction inside the outer one. Each transaction is
        // marked successful only after its work finishes without throwing, so an exception skips
        // the mark.
        impl2.db.beginTransaction();
        try {
          impl2.callback.handleMultiple(ll);
          impl2.db.setTransactionSuccessful();
        } finally {
          impl2.db.endTransaction();
        }
        impl2.db.setTransactionSuccessful();
      } finally {
        impl2.db.endTransaction();
      }
      // The event is logged only after both transactions have ended.
      EventLogging.logSimpleEvent(deps.logger, 67, LogContext.DEFAULT);
    }

    public RpcCacheTrimmer(RpcCacheDeps deps, List entries) {
        this.deps = deps;
        this.entries = entries;
    }
}
