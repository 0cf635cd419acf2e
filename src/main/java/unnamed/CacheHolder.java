package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the people cache's current state. Each stored state gets the matcher of the cache's
 * factory, and releases refreshLatch so waiters see it.
 */
final class CacheHolder {
    // How long a reader waits for a state before answering with what is held.
    private static final long WAIT_SECONDS = 30;

    private final MatcherFactory matcherFactory;
    private final AtomicReference<TopNResponse> state = new AtomicReference<>(TopNResponse.EMPTY);
    private final AtomicBoolean stored = new AtomicBoolean(false);
    final AtomicReference<CountDownLatch> refreshLatch = new AtomicReference<>(new CountDownLatch(1));
    /** Whether answers carry the time of their data. */
    final AtomicBoolean timestampsEnabled = new AtomicBoolean(true);

    CacheHolder(MatcherFactory matcherFactory) {
        this.matcherFactory = matcherFactory;
    }

    final TopNResponse get() {
        return state.get();
    }

    /**
     * Stores a new state. Without bypass, an entry without people keeps the held people and only
     * takes the new status; with bypass it replaces them.
     */
    final void put(TopNResponse entry, boolean bypass) {
        TopNResponse held = state.get();
        TopNResponse next;
        if (!bypass && !entry.isPresent() && held.isPresent()) {
            next = held.withStatus(entry.status, entry.requestId);
        } else {
            next = entry.withMatcher(matcherFactory);
        }
        state.set(next);
        stored.set(true);
        refreshLatch.get().countDown();
    }

    /**
     * With next, waits for the state the running refresh stores; otherwise only until some state
     * has been stored. Gives up after WAIT_SECONDS and returns what is held.
     */
    final TopNResponse awaitState(boolean next) throws InterruptedException {
        if (next || !stored.get()) {
            refreshLatch.get().await(WAIT_SECONDS, TimeUnit.SECONDS);
        }
        return state.get();
    }
}
