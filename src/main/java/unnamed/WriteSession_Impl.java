/*
 * Supplies the WriteSession's open helper, invalidation tracker and DAOs. The open helper is built
 * around a WriteSessionDelegate and IDENTITY_HASH. clearAllTables empties every table in one
 * transaction. Each DAO accessor creates its DAO the first time it is called and returns the same
 * object after that.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The people database's schema (WriteSessionDelegate) and DAOs, each made once, on first use. */
public final class WriteSession_Impl extends WriteSession {
    /**
     * Also stored in room_master_table by the delegate; it must change whenever the schema in
     * WriteSessionDelegate changes.
     */
    static final String IDENTITY_HASH = "7aff321c8fe2d30cad5be42578cf670a";

    /**
     * Volatile so the unlocked first check in the accessors sees a fully built DAO.
     */
    private volatile RecordsDaoImpl rpcCacheDao;
    private volatile WriteTransaction affinityDao;
    private volatile ContactItemDao itemDao;
    private volatile SyncStateDao syncStateDao;

    @Override
    protected final ResourceHandle createOpenHelper(DatabaseConfig configuration) {
        // The same identity hash is passed in both hash positions.
        OpenHelperCallback helper = new OpenHelperCallback(configuration, new WriteSessionDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        OpenHelperConfigBuilder builder = OpenHelperConfig.builder(configuration.context);
        builder.name = configuration.name;
        builder.callback = helper;
        return ListenerRegistry.createHelper(builder.build());
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The tracker watches the four data tables; the empty maps mean no views or shadow tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RpcCache", "Affinities", "Contacts", "SyncState");
    }

    @Override
    public final void clearAllTables() {
        // Must not run on the main thread; all four deletes share one transaction, so either every
        // table is emptied or none is.
        assertNotMainThread();
        ady database = openHelper.getWritableDatabase();
        beginTransaction();
        try {
            database.execSQL("DELETE FROM `RpcCache`");
            database.execSQL("DELETE FROM `Affinities`");
            database.execSQL("DELETE FROM `Contacts`");
            database.execSQL("DELETE FROM `SyncState`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getDependencies() {
        Map<Class<?>, List<Class<?>>> dependencies = new HashMap<>();
        // Each DAO is listed with no type converters it depends on.
        dependencies.put(RecordsDaoImpl.class, Collections.emptyList());
        dependencies.put(WriteTransaction.class, Collections.emptyList());
        dependencies.put(ContactItemDao.class, Collections.emptyList());
        dependencies.put(SyncStateDao.class, Collections.emptyList());
        return dependencies;
    }

    @Override
    public final RecordsDaoImpl rpcCacheDao() {
        // Checked without a lock first for speed, then again under the lock, so concurrent first
        // callers still get one DAO per database. The same pattern is used in the three accessors
        // below.
        if (rpcCacheDao == null) {
            synchronized (this) {
                if (rpcCacheDao == null) {
                    rpcCacheDao = new RecordsDaoImpl(this);
                }
            }
        }
        return rpcCacheDao;
    }

    @Override
    public final WriteTransaction affinityTransaction() {
        if (affinityDao == null) {
            synchronized (this) {
                if (affinityDao == null) {
                    affinityDao = new WriteTransaction(this);
                }
            }
        }
        return affinityDao;
    }

    @Override
    public final ContactItemDao itemDao() {
        if (itemDao == null) {
            synchronized (this) {
                if (itemDao == null) {
                    itemDao = new ContactItemDao(this);
                }
            }
        }
        return itemDao;
    }

    @Override
    public final SyncStateDao syncStateDao() {
        if (syncStateDao == null) {
            synchronized (this) {
                if (syncStateDao == null) {
                    syncStateDao = new SyncStateDao(this);
                }
            }
        }
        return syncStateDao;
    }
}
