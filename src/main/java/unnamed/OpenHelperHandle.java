/*
 * Gives out the database as an ady wrapper. getResource asks the helper for a writable database,
 * and on first open that runs the callback's create or upgrade step and then its open check, so
 * schema and identity hash errors reach the caller of getResource.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database file through the framework's SQLiteOpenHelper, handing each step to the callback. */
public final class OpenHelperHandle implements ResourceHandle {
    private final SQLiteOpenHelper helper;
    private ady db;

    public OpenHelperHandle(OpenHelperConfig config) {
        OpenHelperCallback callback = config.callback;
        helper = new SQLiteOpenHelper(config.context, config.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                callback.onCreate(wrap(database));
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(database), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                // A downgrade takes the upgrade path, so it also drops and recreates the tables,
                // or throws when destructive migration is not allowed.
                callback.onUpgrade(wrap(database), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase database) {
                callback.onOpen(wrap(database));
            }
        };
    }

    /** One wrapper per open database, so the tracker and the DAOs see the same one. */
    private synchronized ady wrap(SQLiteDatabase database) {
        // A new wrapper is made only when the helper hands out a different SQLiteDatabase from the
        // one already wrapped.
        if (db == null || db.db != database) {
            db = new ady(database);
        }
        return db;
    }

    @Override
    public final synchronized ady getResource() {
        return wrap(helper.getWritableDatabase());
    }

    @Override
    public final synchronized void close() {
        helper.close();
    }
}
