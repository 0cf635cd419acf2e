/*
 * Builds paged lists the way the app's stores do, over a test database with a Parent table, and
 * checks the first load, appending and rebuilding. Names is the data source and reads the name
 * column from each page of rows. DataSourceBuilder turns a factory of Names and a paging config
 * into an observable list, which the test watches from the main looper and polls with await.
 * Writes run on a worker thread through offMain, and each insert commits its own transaction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The paged lists the project, file and version screens show, built as the stores build them. */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    /** Pages through Parent rows, reading their names. */
    static final class Names extends CursorListQuery<String> {
        Names(AppDatabase database, SqlQuery query) {
            // Parent is the table whose changes invalidate this source, so an insert into it leads
            // to a remade list.
            super(database, query, false, "Parent");
        }

        @Override
        protected List<String> convertRows(Cursor cursor) {
            List<String> names = new ArrayList<>();
            // Reads every row the cursor holds for the page, in cursor order.
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
            return names;
        }
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        // A failure inside the work surfaces from get wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static void insert(AppDatabase db, String name) {
        // The id is derived from the name, so rows get distinct ids as long as their names differ.
        SqliteStatement statement = db.compileStatement("INSERT INTO Parent VALUES(?, ?)");
        statement.bindString(1, "id-" + name);
        statement.bindString(2, name);
        db.beginTransaction();
        try {
            statement.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the main looper until the condition holds, or fails after five seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // assertEquals makes a timeout fail the test once about 500 polls of 10 ms have passed
        // with the condition still false.
        assertEquals(true, condition.getAsBoolean());
    }

    @Test
    public void listLoadsTheFirstPagesAppendsOnReadNearTheEndAndIsRemadeAfterAWrite() throws Exception {
        DatabaseBuilder builder = new DatabaseBuilder(RuntimeEnvironment.getApplication(),
                DatabaseCoreTest.TestDb.class, "pages.db");
        AppDatabase db = builder.build();
        offMain(() -> {
            for (int i = 0; i < 45; i++) {
                // Zero-padding to three digits makes text order match number order, so ORDER BY
                // name gives p000 through p044.
                insert(db, String.format("p%03d", i));
            }
            return null;
        });
        SqlQuery query = SqlQuery.acquire("SELECT * FROM Parent ORDER BY name", 0);
        FlutterUrlResolver config = new FlutterUrlResolver();
        config.reset();
        // Pages of 10 rows; the first load holds 30 rows, three such pages, as the assertion below
        // shows.
        config.limit = 10;
        DataSourceBuilder<Integer, String> lists = new DataSourceBuilder<>(new DataSourceFactory<Integer, String>() {
            @Override
            public DataSource create() {
                return new Names(db, query);
            }
        }, config.build());
        List<abi<String>> values = Collections.synchronizedList(new ArrayList<>());
        lists.build().observeForever(values::add);

        await(() -> values.size() == 1);
        abi<String> first = values.get(0);
        assertEquals(30, first.size());
        assertEquals("p000", first.get(0));
        first.loadAround(5);
        // Reading at index 25, near the end of the 30 loaded rows, makes the list append one page
        // of 10, giving 40 rows with p039 last.
        first.loadAround(25);
        await(() -> first.size() == 40);
        assertEquals("p039", first.get(39));

        // The name a sorts before p000, so it must come first in the rebuilt list.
        offMain(() -> { insert(db, "a"); return null; });
        await(() -> values.size() == 2);
        // The write yields a new list object instead of changing the old one.
        assertNotSame(first, values.get(1));
        assertEquals("a", values.get(1).get(0));
    }
}
