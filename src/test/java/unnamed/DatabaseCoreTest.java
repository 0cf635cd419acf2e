/*
 * Stands up a hand-written database subclass whose delegate creates Parent and Child tables, opens
 * it through DatabaseBuilder, and checks that a query observed on Child reruns after a Child
 * insert but not after a Parent one. Writes go through offMain, and awaitValues idles the main
 * looper so that observed results reach the list. The callback's identity hash matches the one the
 * delegate stores, and foreign keys are switched on when the connection opens, so a parent must be
 * inserted before its children.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Observed queries on Robolectric's SQLite, with a two-table schema shaped like the app's (PagedListTest
 * pages it too). The app's own database, its DAOs, paging, cascades and validation: GalleryDatabaseTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCoreTest {

    public abstract static class TestDb extends AppDatabase {}

    public static final class TestDb_Impl extends TestDb {
        @Override
        protected ResourceHandle createOpenHelper(DatabaseConfig config) {
            OpenHelperConfigBuilder builder = OpenHelperConfig.builder(config.context);
            builder.name = config.name;
            // The "hash" here matches the identity_hash that createAllTables stores in
            // room_master_table.
            builder.callback = new OpenHelperCallback(config, new TestDelegate(this), "hash", "legacy");
            return ListenerRegistry.createHelper(builder.build());
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            // Both tables are listed, so the test can show that a write to Parent leaves a Child
            // observer alone.
            return new TableInvalidationTracker(this, new HashMap<>(), new HashMap<>(), "Parent", "Child");
        }

        @Override
        public void clearAllTables() {
            throw new UnsupportedOperationException();
        }
    }

    static final class TestDelegate extends Delegate {
        final AppDatabase database;

        TestDelegate(AppDatabase database) {
            super(1);
            this.database = database;
        }

        @Override
        public void createAllTables(ady db) {
            db.h("CREATE TABLE IF NOT EXISTS `Parent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Once foreign keys are on, deleting a Parent row cascades to its Child rows.
            db.h("CREATE TABLE IF NOT EXISTS `Child` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Parent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'hash')");
        }

        @Override
        public void dropAllTables(ady db) {
            // Child goes first because it references Parent.
            db.h("DROP TABLE IF EXISTS `Child`");
            db.h("DROP TABLE IF EXISTS `Parent`");
        }

        @Override
        public void f() {}

        @Override
        public void onOpen(ady db) {
            database.a = db;
            db.h("PRAGMA foreign_keys = ON");
            database.o(db);
        }

        @Override
        public void onPreMigrate(ady db) {}

        @Override
        public ValidationResult onValidateSchema(ady db) {
            return new ValidationResult(true, null);
        }
    }

    /** Pages through Parent rows, reading their names. */
    static final class NameQuery extends CursorListQuery<String> {
        NameQuery(AppDatabase database, SqlQuery query) {
            super(database, query, false, "Parent");
        }

        @Override
        protected List<String> convertRows(Cursor cursor) {
            // The column index is looked up once by name; the cursor starts before the first row,
            // so moveToNext covers every row, and an empty result gives an empty list.
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) {
                names.add(cursor.getString(name));
            }
            return names;
        }
    }

    private static TestDb open(String name) {
        DatabaseBuilder builder = new DatabaseBuilder(RuntimeEnvironment.getApplication(), TestDb.class, name);
        builder.destructiveMigrationAllowed = true;
        return (TestDb) builder.build();
    }

    /** Database work is refused on the main thread, where the test runs. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            // The work's own exception, not the ExecutionException wrapper, reaches the test.
            throw (Exception) e.getCause();
        }
    }

    private static void insert(AppDatabase db, String sql, String... args) {
        SqliteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            // Statement parameters are numbered from 1.
            statement.bindString(i + 1, args[i]);
        }
        db.beginTransaction();
        try {
            statement.executeInsert();
            // This is reached only when executeInsert returns; endTransaction runs in finally
            // either way.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static int count(AppDatabase db, String table) {
        try (Cursor cursor = CursorUtil.query(db, SqlQuery.acquire("SELECT COUNT(*) FROM " + table, 0), false, null)) {
            // COUNT(*) always yields one row, which holds 0 for an empty table.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Runs the main looper until the list has n values, or fails after five seconds. */
    private static void awaitValues(List<?> values, int n) throws InterruptedException {
        // 500 rounds of 10 ms make the five seconds; the loop stops as soon as n values arrive,
        // and any extra values fail the assertion.
        for (int i = 0; i < 500 && values.size() < n; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, values.size());
    }

    @Test
    public void observedQueryIsRerunAfterAWriteToItsTable() throws Exception {
        TestDb db = open("live.db");
        Lifecycle lifecycle = new Lifecycle();
        // The lifecycle is set to RESUMED before observing, so the observer is active from the
        // start.
        lifecycle.setState(Lifecycle.RESUMED);
        List<Integer> counts = Collections.synchronizedList(new ArrayList<>());
        ObservableResult<Integer> children = db.invalidationTracker.createLiveData(
                new String[]{"Child"}, false, () -> count(db, "Child"));
        children.observe(() -> lifecycle, counts::add);
        // The first value is the count of the still empty Child table, 0.
        awaitValues(counts, 1);

        offMain(() -> { insert(db, "INSERT INTO Parent VALUES(?, ?)", "p1", "one"); return null; });
        // The wait and idle give a rerun the chance to arrive, so the unchanged [0] shows that the
        // Parent write triggered none.
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), counts);

        // c1 can reference p1 only because p1 was inserted first, since foreign keys are on.
        offMain(() -> { insert(db, "INSERT INTO Child VALUES(?, ?)", "c1", "p1"); return null; });
        awaitValues(counts, 2);
        assertEquals(Arrays.asList(0, 1), counts);
    }
}
