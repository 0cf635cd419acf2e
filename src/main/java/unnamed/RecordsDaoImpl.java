/*
 * Stores and reads cached RPC answers in the RpcCache table. onRecords writes a batch of
 * SyncRecords through insertAdapter inside one transaction, and find builds a query with one
 * placeholder per key and turns each cursor row back into a SyncRecord. callback is the adapter
 * other code uses to delete rows by type and key. All of them work on the shared db, and each
 * checks that no suspending transaction is open before touching it.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The RpcCache table's DAO: one row per (type, key) holding the cached answer's bytes (no bytes:
 * the key is known to have no person) and when it was stored. callback deletes rows.
 */
public final class RecordsDaoImpl implements RecordsCallback {
    public final AppDatabase db;
    private final InsertionAdapter<SyncRecord> insertAdapter;
    public final DeletionOrUpdateAdapter<SyncRecord> callback;

    RecordsDaoImpl(AppDatabase db) {
        this.db = db;
        this.insertAdapter = new InsertionAdapter<SyncRecord>(db) {
            @Override
            public void bind(SqlStatement statement, SyncRecord record) {
                // record.id fills the `type` column, so a SyncRecord's id is its row's type; the
                // four binds follow the column order of the INSERT.
                statement.bindString(1, record.id);
                statement.bindString(2, record.key);
                statement.bindLong(3, record.timestamp);
                // A null payload is stored as SQL NULL, which find later hands to parseByteString
                // as a null byte array.
                if (record.payload == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, record.payload.toByteArray());
                }
            }

            @Override
            public String createQuery() {
                // A newer answer for the same key replaces the stored one.
                return "INSERT OR REPLACE INTO `RpcCache` (`type`,`key`,`timestamp`,`proto_bytes`) VALUES (?,?,?,?)";
            }
        };
        this.callback = new DeletionOrUpdateAdapter<SyncRecord>(db) {
            @Override
            public void bind(SqlStatement statement, SyncRecord record) {
                // Its two placeholders take the record's id as the type and its key; the record's
                // timestamp and bytes play no part in which row is deleted.
                statement.bindString(1, record.id);
                statement.bindString(2, record.key);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `RpcCache` WHERE `type` = ? AND `key` = ?";
            }
        };
    }

    @Override
    public final void onRecords(List<SyncRecord> records) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // The whole batch is one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        try {
            insertAdapter.insert(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The rows of the given type and keys stored at or after since. */
    public final List<SyncRecord> find(String type, List<String> keys, long since) {
        StringBuilder sql = RoomQueryUtil.newStringBuilder();
        sql.append("SELECT * FROM RpcCache WHERE type = ? AND timestamp >= ? AND key IN (");
        RoomQueryUtil.appendPlaceholders(sql, keys.size());
        sql.append(")");
        // The argument count is the number of keys plus two: type is argument 1, since is 2, and
        // the keys follow from 3, so keys [a, b] bind to 3 and 4.
        RoomSqliteQuery query = RoomSqliteQuery.acquire(sql.toString(), keys.size() + 2);
        query.bindString(1, type);
        query.bindLong(2, since);
        for (int i = 0; i < keys.size(); i++) {
            query.bindString(i + 3, keys.get(i));
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = RoomQueryUtil.query(db, query, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the column order that SELECT
            // * returns does not matter.
            int typeColumn = RoomQueryUtil.getColumnIndexOrThrow(cursor, "type");
            int keyColumn = RoomQueryUtil.getColumnIndexOrThrow(cursor, "key");
            int timestampColumn = RoomQueryUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int bytesColumn = RoomQueryUtil.getColumnIndexOrThrow(cursor, "proto_bytes");
            List<SyncRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                records.add(new SyncRecord(cursor.getString(typeColumn), cursor.getString(keyColumn), cursor.getLong(timestampColumn),
                    SyncRecord.parseByteString(cursor.isNull(bytesColumn) ? null : cursor.getBlob(bytesColumn))));
            }
            return records;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
