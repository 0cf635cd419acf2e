/*
 * Implements the link operations on the Links table. getLinksByParent binds a parent name into a
 * one-argument query and hands it to a data-source factory, and deleteLinksByParent runs a leased
 * delete statement inside a transaction.
 */
package unnamed;

public final class LinkDaoImpl extends LinkDao {
    public final AppDatabase database;
    public final InsertionAdapter<Link> insertAdapter;
    private final LeasedValueHolder deleteStatement;

    @Override
    public final DataSourceFactory<Integer, Link> getLinksByParent(String parentName) {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM Links WHERE parentName=? ORDER BY timestamp ASC", 1);
        // A null parent binds NULL, and since parentName=NULL is never true in SQL, such a query
        // matches no rows.
        if (parentName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentName);
        }
        return new LinkDataSourceFactory(this, query);
    }

    @Override
    public final void deleteLinksByParent(String parentName) {
        database.assertNotSuspendingTransaction();
        // The leased statement is bound, run, and handed back to its holder in the finally.
        SqlStatement statement = deleteStatement.acquire();
        if (parentName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, parentName);
        }
        // The transaction is marked successful only after execute returns; endTransaction runs in
        // either case.
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    public LinkDaoImpl(AppDatabase database) {
        this.database = database;
        insertAdapter = new LinkInsertAdapter(database);
        deleteStatement = new LinkDeleteByParentStatement(database);
    }
}
