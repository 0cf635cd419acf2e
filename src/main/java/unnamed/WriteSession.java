package unnamed;

/**
 * The people library's database: people RPC answers cached per key (RpcCache), the affinity of
 * each contact value (Affinities), the synced contacts (Contacts) and the last sync's state
 * (SyncState). WriteSession_Impl is its schema and DAOs.
 */
public abstract class WriteSession extends AppDatabase {
    public abstract RecordsDaoImpl rpcCacheDao();

    public abstract WriteTransaction affinityTransaction();

    /** The synced contacts' DAO. */
    public abstract ContactItemDao itemDao();

    /** The last sync's state's DAO. */
    public abstract SyncStateDao syncStateDao();

    /** The affinities' DAO, for reading them back (load). */
    public final WriteTransaction loader() {
        return affinityTransaction();
    }

    /** Runs the task in one transaction: its writes all land or none do. */
    public final void runTask(Runnable task) {
        assertNotSuspendingTransaction();
        beginTransaction();
        try {
            task.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
