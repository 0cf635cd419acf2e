package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The database layer on Robolectric's SQLite, with a two-table schema shaped like the app's
 * (Child rows cascade from Parent). GalleryDatabase itself waits on its entity classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCoreTest {

    public abstract static class TestDb extends AppDatabase {}

    public static final class TestDb_Impl extends TestDb {
        @Override
        protected ResourceHandle createOpenHelper(DatabaseConfig config) {
            OpenHelperConfigBuilder builder = OpenHelperConfig.builder(config.context);
            builder.name = config.name;
            builder.callback = new OpenHelperCallback(config, new TestDelegate(this), "hash", "legacy");
            return ListenerRegistry.createHelper(builder.build());
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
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
            db.h("CREATE INDEX IF NOT EXISTS `index_Parent_name` ON `Parent` (`name`)");
            db.h("CREATE TABLE IF NOT EXISTS `Child` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Parent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'hash')");
        }

        @Override
        public void dropAllTables(ady db) {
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
            Map<String, Column> columns = new HashMap<>();
            columns.put("id", new Column("id", "TEXT", true, 1, null, 1));
            columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
            Set<Index> indices = new HashSet<>(Collections.singletonList(new Index("index_Parent_name", false, Arrays.asList("name"))));
            TableInfo expected = new TableInfo("Parent", columns, new HashSet<>(), indices);
            TableInfo found = TableInfo.read(db, "Parent");
            if (!expected.equals(found)) {
                return new ValidationResult(false, "Parent\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            columns = new HashMap<>();
            columns.put("id", new Column("id", "TEXT", true, 1, null, 1));
            columns.put("parentId", new Column("parentId", "TEXT", true, 0, null, 1));
            Set<ForeignKey> keys = new HashSet<>(Collections.singletonList(
                    new ForeignKey("Parent", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id"))));
            expected = new TableInfo("Child", columns, keys, new HashSet<>());
            found = TableInfo.read(db, "Child");
            return expected.equals(found) ? new ValidationResult(true, null)
                    : new ValidationResult(false, "Child\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    /** Pages through Parent rows, reading their names. */
    static final class NameQuery extends CursorListQuery<String> {
        NameQuery(AppDatabase database, SqlQuery query) {
            super(database, query, false, "Parent");
        }

        @Override
        protected List<String> convertRows(Cursor cursor) {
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
            throw (Exception) e.getCause();
        }
    }

    private static void insert(AppDatabase db, String sql, String... args) {
        SqliteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.bindString(i + 1, args[i]);
        }
        db.beginTransaction();
        try {
            statement.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static int count(AppDatabase db, String table) {
        try (Cursor cursor = CursorUtil.query(db, SqlQuery.acquire("SELECT COUNT(*) FROM " + table, 0), false, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void schemaValidatesOnReopenAndADroppedIndexFailsIt() throws Exception {
        TestDb first = open("reopen.db");
        offMain(() -> { insert(first, "INSERT INTO Parent VALUES(?, ?)", "p1", "one"); return null; });
        first.openHelper.close();

        TestDb second = open("reopen.db");
        assertEquals(1, (int) offMain(() -> count(second, "Parent")));
        second.openHelper.close();

        String path = RuntimeEnvironment.getApplication().getDatabasePath("reopen.db").getPath();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP INDEX index_Parent_name");
        raw.close();
        try {
            offMain(() -> count(open("reopen.db"), "Parent"));
            fail("schema without its index was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("index_Parent_name"));
        }
    }

    @Test
    public void deletingAParentCascadesToItsChildren() throws Exception {
        TestDb db = open("cascade.db");
        int children = offMain(() -> {
            insert(db, "INSERT INTO Parent VALUES(?, ?)", "p1", "one");
            insert(db, "INSERT INTO Child VALUES(?, ?)", "c1", "p1");
            LeasedValueHolder delete = new LeasedValueHolder(db) {
                @Override
                protected String getKey() {
                    return "DELETE FROM Parent WHERE id = ?";
                }
            };
            SqliteStatement statement = delete.acquire();
            statement.bindString(1, "p1");
            statement.executeUpdateDelete();
            delete.release(statement);
            return count(db, "Child");
        });
        assertEquals(0, children);
    }

    @Test
    public void observerIsToldOfCommittedWritesToItsTableOnly() throws Exception {
        TestDb db = open("observe.db");
        List<Set<String>> told = Collections.synchronizedList(new ArrayList<>());
        List<Set<String>> toldInside = new ArrayList<>();
        offMain(() -> {
            count(db, "Parent");
            db.invalidationTracker.addObserver(new ThreadUtils(new String[]{"Child"}) {
                @Override
                public void onTablesInvalidated(Set<String> tables) {
                    told.add(tables);
                }
            });
            insert(db, "INSERT INTO Parent VALUES(?, ?)", "p1", "one");
            db.beginTransaction();
            try {
                db.compileStatement("INSERT INTO Child VALUES('c1', 'p1')").executeInsert();
                toldInside.addAll(told);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return null;
        });
        assertTrue(toldInside.isEmpty());
        assertEquals(Collections.singletonList(Collections.singleton("Child")), told);
    }

    @Test
    public void pagedQueryCountsLoadsARangeAndIsInvalidatedByAWrite() throws Exception {
        TestDb db = open("paged.db");
        NameQuery[] source = new NameQuery[1];
        List<String> page = offMain(() -> {
            for (String name : new String[]{"a1", "b1", "a2", "a3", "a4"}) {
                insert(db, "INSERT INTO Parent VALUES(?, ?)", "id-" + name, name);
            }
            SqlQuery query = SqlQuery.acquire("SELECT * FROM Parent WHERE name LIKE ? ORDER BY name", 1);
            query.bindString(1, "a%");
            source[0] = new NameQuery(db, query);
            assertEquals(4, source[0].countItems());
            return source[0].loadRange(1, 2);
        });
        assertEquals(Arrays.asList("a2", "a3"), page);
        assertFalse(source[0].isInvalid());
        offMain(() -> { insert(db, "INSERT INTO Parent VALUES(?, ?)", "id-a5", "a5"); return null; });
        assertTrue(source[0].isInvalid());
    }

    /** Runs the main looper until the list has n values, or fails after five seconds. */
    private static void awaitValues(List<?> values, int n) throws InterruptedException {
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
        lifecycle.setState(Lifecycle.RESUMED);
        List<Integer> counts = Collections.synchronizedList(new ArrayList<>());
        ObservableResult<Integer> children = db.invalidationTracker.createLiveData(
                new String[]{"Child"}, false, () -> count(db, "Child"));
        children.observe(() -> lifecycle, counts::add);
        awaitValues(counts, 1);

        offMain(() -> { insert(db, "INSERT INTO Parent VALUES(?, ?)", "p1", "one"); return null; });
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0), counts);

        offMain(() -> { insert(db, "INSERT INTO Child VALUES(?, ?)", "c1", "p1"); return null; });
        awaitValues(counts, 2);
        assertEquals(Arrays.asList(0, 1), counts);
    }
}
