package unnamed;

import java.util.List;

/**
 * The Contacts table's DAO: one row per synced contact (a ScoredCandidate), under an id the table
 * gives on insert. The contacts' token affinities live in Affinities under that id.
 */
public final class ContactItemDao {
    public final AppDatabase database;
    private final InsertionAdapter<ScoredCandidate> insertAdapter;
    private final LeasedValueHolder deleteAllStatement;

    ContactItemDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter<ScoredCandidate>(database) {
            @Override
            public void bind(SqlStatement statement, ScoredCandidate candidate) {
                // Id 0 (a candidate not stored yet) lets the table choose the id.
                if (candidate.id == 0) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, candidate.id);
                }
                statement.bindDouble(2, candidate.affinity);
                if (candidate.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, candidate.type.name());
                }
                if (candidate.proto == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, candidate.proto.toByteArray());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Contacts` (`id`,`affinity`,`type`,`proto_bytes`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAllStatement = new LeasedValueHolder(database) {
            @Override
            protected String getKey() {
                return "DELETE FROM Contacts";
            }
        };
    }

    /** Removes every stored contact. */
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        SqliteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /** Stores the contacts in one transaction; returns the id of each, in the order given. */
    public final List<Long> insertAll(List<ScoredCandidate> candidates) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> ids = insertAdapter.insertAndReturnIds(candidates);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }
}
