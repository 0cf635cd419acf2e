/*
 * Turns an abstract database class into a working instance: build loads the class whose name is
 * the abstract one plus "_Impl" and makes it with its no-argument constructor. It then initializes
 * it with a DatabaseConfig, the main-thread flag, a fresh executor and the shared query pool. The
 * public name and flags may be changed at any time until build reads them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Builds a database from its abstract class, whose generated Foo_Impl sits beside it. */
public final class DatabaseBuilder {
    /** Observed queries of all databases share these threads; they don't keep the process alive. */
    private static final Executor QUERY_EXECUTOR = Executors.newFixedThreadPool(4, DatabaseBuilder::daemon);

    private final Context context;
    private final Class<? extends AppDatabase> klass;
    public String name;
    public boolean mainThreadQueriesAllowed;
    public boolean destructiveMigrationAllowed;

    public DatabaseBuilder(Context context, Class<? extends AppDatabase> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public final AppDatabase build() {
        AppDatabase database;
        try {
            // For klass com.example.AppDatabase this loads com.example.AppDatabase_Impl. A missing
            // class, an absent no-argument constructor or a throwing constructor all end in the
            // catch below.
            database = (AppDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
        }
        // Each built database gets its own single-thread daemon executor. The flags are read here,
        // so changing them after build doesn't reach this instance.
        database.init(new DatabaseConfig(context, name, destructiveMigrationAllowed), mainThreadQueriesAllowed,
                Executors.newSingleThreadExecutor(DatabaseBuilder::daemon), QUERY_EXECUTOR);
        return database;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "database-query");
        thread.setDaemon(true);
        return thread;
    }
}
