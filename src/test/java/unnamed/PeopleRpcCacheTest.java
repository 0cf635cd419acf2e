/*
 * Runs Robolectric tests of two caches. RpcCacheTrimmer stores sync records in a WriteSession
 * database and trims it, and the results are read back through a second opened session.
 * CachedProvider loads a SessionStore once through a supplier and forwards account queries and
 * listener calls to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class PeopleRpcCacheTest {
    /**
     * Each call builds a new WriteSession on the same people.db file, so a later open sees what an
     * earlier one wrote.
     */
    private static WriteSession open() {
        DatabaseBuilder builder = new DatabaseBuilder(RuntimeEnvironment.getApplication(), WriteSession.class, "people.db");
        return (WriteSession) builder.build();
    }

    /**
     * Makes an EMAIL record whose payload is one byte holding the low 8 bits of value, so k200
     * carries 200 cast to a byte.
     */
    private static SyncRecord record(String key, long timestamp, int value) {
        return new SyncRecord("EMAIL", key, timestamp, ByteString.copyFrom(new byte[] {(byte) value}));
    }

    /**
     * RpcCacheTrimmer stores the answers, then past 1000 rows drops the 200 oldest; reads keep to
     * the type, the keys and the age limit.
     */
    @Test
    public void cachedAnswersAreTrimmedOldestFirstAndReadByAge() throws Exception {
        // The work runs on a background thread and get() blocks for it, so any exception inside
        // surfaces here wrapped in an ExecutionException.
        List<List<SyncRecord>> found = Executors.newSingleThreadExecutor().submit(() -> {
            List<SyncRecord> records = new ArrayList<>();
            // 1001 EMAIL rows, k0 to k1000 with timestamps 1000 to 2000. With the PHONE_NUMBER row
            // that makes 1002, past the 1000-row limit. The trim therefore drops the 200 oldest,
            // k0 to k199 with timestamps 1000 to 1199, since the PHONE_NUMBER row is the newest.
            for (int i = 0; i < 1001; i++) {
                records.add(record("k" + i, 1000 + i, i));
            }
            // This row reuses key k210 with a newer timestamp and a null payload. The second EMAIL
            // query still returns only the EMAIL k210, which shows that reads filter by type.
            records.add(new SyncRecord("PHONE_NUMBER", "k210", 5000, null));
            new RpcCacheTrimmer(new RpcCacheDeps(open(), new SilentSink()), records).run();
            // A second open validates the stored schema.
            WriteSession reopened = open();
            // The first query uses age limit 0, which admits every timestamp, so only k200
            // survives among the three keys. The second uses limit 1210, which drops k200
            // (timestamp 1200) and keeps k210 (1210), so a row exactly at the limit is kept.
            return Arrays.asList(reopened.rpcCacheDao().find("EMAIL", Arrays.asList("k0", "k199", "k200"), 0),
                reopened.rpcCacheDao().find("EMAIL", Arrays.asList("k200", "k210"), 1210));
        }).get();
        assertEquals(Arrays.asList(record("k200", 1200, 200)), found.get(0));
        assertEquals(Arrays.asList(record("k210", 1210, 210)), found.get(1));
    }

    /** RpcCacheTrimmer logs its trims here; the test only needs them not to fail. */
    private static final class SilentSink implements EventSink {
        @Override
        public void record(TimingInfo timing, LogContext context) {
        }

        @Override
        public Duration asObservable() {
            // Callers that time their work get a Duration running on System.nanoTime.
            return Duration.started(System::nanoTime);
        }
    }

    /** The account lists come from the loaded store's own methods; the store is loaded once. */
    @Test
    public void cachedProviderLoadsTheStoreOnce() throws Exception {
        // Two distinct lists, so each answer shows which store method gave it.
        ImmutableItemList<AccountInfo> signedIn = ImmutableList2.of((AccountInfo) null);
        ImmutableItemList<AccountInfo> all = ImmutableList2.of((AccountInfo) null);
        List<SessionListener> listeners = new ArrayList<>();
        // The stub records listeners and answers only the two account queries. Its other methods
        // throw AssertionError, so any unexpected call fails the test.
        SessionStore store = new SessionStore() {
            @Override public ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts() { return Futures.immediateFuture(signedIn); }
            @Override public ListenableFuture<ImmutableItemList<AccountInfo>> getAllAccounts() { return Futures.immediateFuture(all); }
            @Override public ListenableFuture<AccountInfo> getAccount(String name) { throw new AssertionError(); }
            @Override public void addListener(SessionListener listener) { listeners.add(listener); }
            @Override public void removeListener(SessionListener listener) { listeners.remove(listener); }
            @Override public ListenableFuture<Bitmap> loadUnscopedBitmap(String name, int size) { throw new AssertionError(); }
            @Override public ListenableFuture<Bitmap> loadScopedBitmap(String name, int size) { throw new AssertionError(); }
        };
        AtomicInteger loads = new AtomicInteger();
        // The supplier counts how many times the provider asks for the store.
        CachedProvider provider = new CachedProvider(Executors.newSingleThreadExecutor(), () -> {
            loads.incrementAndGet();
            return store;
        });
        SessionListener listener = () -> { };

        // The listener is added before any query; the listeners check further down shows it still
        // reached the loaded store.
        provider.addListener(listener);
        assertSame(signedIn, provider.getAccounts().get(5, TimeUnit.SECONDS));
        assertSame(all, provider.getAllAccounts().get(5, TimeUnit.SECONDS));
        // The add waited for the load on the executor, ahead of the first account query.
        assertEquals(Arrays.asList(listener), listeners);
        provider.removeListener(listener);

        // Add, two queries and remove all share a single load.
        assertEquals(1, loads.get());
        // removeListener reached the same store and emptied its list.
        assertEquals(0, listeners.size());
    }
}
