/*
 * Writes go through one insertion adapter inside a transaction, and reads run a one-row query that
 * turns the row back into a SyncState. A state passed to storeState comes back from loadState with
 * its scales parsed again from their stored bytes.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;

/**
 * The SyncState table's DAO: the state of the last finished sync, in a single row (id 0) that
 * each stored state replaces. The scales are kept as the ScaleList message's bytes.
 */
public final class SyncStateDao implements SyncStateStore {
    public final AppDatabase database;
    private final InsertionAdapter<SyncState> insertAdapter;

    SyncStateDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter<SyncState>(database) {
            @Override
            public void bind(SqlStatement statement, SyncState state) {
                // The id is always 0, so INSERT OR REPLACE overwrites the one row rather than
                // adding another.
                statement.bindLong(1, 0);
                statement.bindLong(2, state.version);
                statement.bindLong(3, state.createdAt);
                statement.bindLong(4, state.updatedAt);
                // A state without scales is stored as SQL NULL, which loadState reads back as null
                // scales.
                if (state.payload == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, state.payload.toByteArray());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SyncState` (`id`,`version`,`createdAt`,`updatedAt`,`payload`) VALUES (?,?,?,?,?)";
            }
        };
    }

    /** The stored state; absent before the first sync has finished. */
    @Override
    public final hvk<SyncState> loadState() {
        RoomSqliteQuery query = RoomSqliteQuery.acquire("SELECT * FROM SyncState WHERE id = 0", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = RoomQueryUtil.query(database, query, false, null);
        try {
            // No row means no state has been stored yet, so the result is absent rather than an
            // error.
            if (!cursor.moveToFirst()) {
                return AccountModelTarget.fromNullable(null);
            }
            // Columns are looked up by name, so a missing column throws instead of reading the
            // wrong one.
            int version = RoomQueryUtil.getColumnIndexOrThrow(cursor, "version");
            int createdAt = RoomQueryUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAt = RoomQueryUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int payload = RoomQueryUtil.getColumnIndexOrThrow(cursor, "payload");
            ScaleList scales = null;
            if (!cursor.isNull(payload)) {
                try {
                    scales = ProtoMessage2.parseFrom(ScaleList.DEFAULT_INSTANCE, cursor.getBlob(payload));
                } catch (jci e) {
                    // Unreadable scales count as none; the times and count still hold.
                    scales = null;
                }
            }
            return AccountModelTarget.of(new SyncState(cursor.getLong(version), cursor.getLong(createdAt), cursor.getLong(updatedAt), scales));
        } finally {
            // This runs on every exit, the early absent return included, so the cursor is closed
            // and the query released each time.
            cursor.close();
            query.release();
        }
    }

    /** Replaces the stored state. */
    @Override
    public final void storeState(SyncState state) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(Collections.singletonList(state));
            // This line is reached only if the insert did not throw; the endTransaction in finally
            // then ends the transaction either way.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
