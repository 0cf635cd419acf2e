package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Base of the app's databases: opens through the open helper its subclass creates, runs
 * transactions and queries on it, and tells the invalidation tracker when a write transaction ends.
 */
public abstract class AppDatabase {
    /** The open database, set by the schema delegate's onOpen. */
    public volatile ady a;
    /** Callbacks on create and on destructive migration; this app registers none, so it stays null. */
    public List<gq> g;
    protected ResourceHandle openHelper;
    public final InvalidationTracker invalidationTracker;
    /** Runs writes and queries that read in a transaction, one task at a time. */
    Executor ioExecutor;
    /** Runs the other queries. */
    Executor defaultExecutor;
    private boolean mainThreadQueriesAllowed;

    public AppDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    /** Called once by the builder, before any use. */
    final void init(DatabaseConfig config, boolean mainThreadQueriesAllowed, Executor ioExecutor, Executor defaultExecutor) {
        this.openHelper = createOpenHelper(config);
        this.mainThreadQueriesAllowed = mainThreadQueriesAllowed;
        this.ioExecutor = ioExecutor;
        this.defaultExecutor = defaultExecutor;
    }

    /** Queues a write task (it opens its own transaction) on the ioExecutor. */
    public final void execute(Runnable task) {
        ioExecutor.execute(task);
    }

    protected abstract ResourceHandle createOpenHelper(DatabaseConfig config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return getDependencies();
    }

    protected Map<Class<?>, List<Class<?>>> getDependencies() {
        return Collections.emptyMap();
    }

    /** Disk work blocks; it is not allowed on the main thread. */
    public static void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public static void checkAccess() {
        assertNotMainThread();
    }

    /** Checked before each DAO query: on the main thread only if the builder allowed it. */
    public final void assertNotSuspendingTransaction() {
        if (!mainThreadQueriesAllowed) {
            assertNotMainThread();
        }
    }

    public final void H() {
        assertNotSuspendingTransaction();
    }

    /** Sets up the invalidation tracker on the newly opened database. */
    public final void o(ady db) {
        invalidationTracker.init(db);
    }

    public final Cursor query(SqlQuery query, CancellationSignal signal) {
        assertNotSuspendingTransaction();
        return openHelper.getWritableDatabase().query(query, signal);
    }

    public final SqliteStatement compileStatement(String sql) {
        assertNotSuspendingTransaction();
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    public final void beginTransaction() {
        assertNotSuspendingTransaction();
        openHelper.getWritableDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction; when it was the outermost one, observers of changed tables are told. */
    public final void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
        if (!inTransaction()) {
            invalidationTracker.refreshVersions();
        }
    }

    public final boolean inTransaction() {
        return openHelper.getWritableDatabase().inTransaction();
    }

    /** Closes the database file, for a database that is done with. */
    public final void release() {
        openHelper.close();
    }
}
