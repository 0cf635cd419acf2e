/*
 * Stores, reads and clears the Affinities table for one database. The insert adapter writes each
 * entry as a row keyed by contact id and value, and load maps each row back to an entry. deleteAll
 * reuses one compiled statement, which it leases and returns around a transaction.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** The Affinities table's DAO: AffinitySinkImpl inserts through insertAdapter, load reads all rows. */
public final class WriteTransaction {
    public final AppDatabase database;
    public final InsertionAdapter<AffinityEntry> insertAdapter;
    /**
     * Holds a compiled DELETE that is borrowed with acquire and must be given back with release.
     */
    private final LeasedValueHolder deleteAllStatement;

    WriteTransaction(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter<AffinityEntry>(database) {
            @Override
            public void bind(SqlStatement statement, AffinityEntry entry) {
                // Indexes are 1-based and follow the column order in createQuery.
                statement.bindLong(1, entry.contactId);
                statement.bindString(2, entry.value);
                statement.bindDouble(3, entry.affinity);
                // An entry with no source name gets NULL, which the nullable sourceType column
                // allows.
                String source = AffinityEntry.toSourceName(entry.sourceType);
                if (source == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, source);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an entry with an existing (contactId, value) pair overwrite
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `Affinities` (`contactId`,`value`,`affinity`,`sourceType`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAllStatement = new LeasedValueHolder(database) {
            @Override
            protected String getKey() {
                return "DELETE FROM Affinities";
            }
        };
    }

    /** Removes every stored affinity. */
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        SqliteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Runs inside its own transaction, and the finally block returns the statement even
            // when the delete throws.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /** Every stored affinity. */
    public final List<AffinityEntry> load() {
        // The query has no bind arguments, so it needs 0 slots.
        RoomSqliteQuery query = RoomSqliteQuery.acquire("SELECT * FROM Affinities", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = RoomQueryUtil.query(database, query, false, null);
        try {
            int contactId = RoomQueryUtil.getColumnIndexOrThrow(cursor, "contactId");
            int value = RoomQueryUtil.getColumnIndexOrThrow(cursor, "value");
            int affinity = RoomQueryUtil.getColumnIndexOrThrow(cursor, "affinity");
            int sourceType = RoomQueryUtil.getColumnIndexOrThrow(cursor, "sourceType");
            // The row count sizes the list up front; an empty table gives an empty list.
            List<AffinityEntry> entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                entries.add(new AffinityEntry(cursor.getLong(contactId), cursor.getString(value), cursor.getDouble(affinity),
                    AffinityEntry.toSourceType(cursor.isNull(sourceType) ? null : cursor.getString(sourceType))));
            }
            return entries;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
