/*
 * Keeps finished timers in a list and rejected timers as per-name counts. Every method locks the
 * same instance, so writers and readers see a consistent store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An in-memory StorageRecorder holding up to CAPACITY timers, for a reader such as a debug screen. */
public final class StorageMetricSource implements StorageRecorder {
    static final int CAPACITY = 1000;

    /** One stored timer. */
    public static final class Entry {
        public final String name;
        public final long startTimeMs;
        public final long durationMs;

        Entry(String name, long startTimeMs, long durationMs) {
            this.name = name;
            this.startTimeMs = startTimeMs;
            this.durationMs = durationMs;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, Integer> rejected = new HashMap<>();

    @Override
    public final synchronized boolean isFull() {
        return entries.size() >= CAPACITY;
    }

    @Override
    public final synchronized void record(String name, long startTimeMs, long durationMs) {
        // Adds the entry without checking CAPACITY; only isFull compares the size against it.
        entries.add(new Entry(name, startTimeMs, durationMs));
    }

    @Override
    public final synchronized ListenableFuture<Void> recordRejected(String name) {
        // Counts rejections per name: the first stores 1 and each later one adds 1, so three
        // rejections of "x" give 3.
        rejected.merge(name, 1, Integer::sum);
        return ImmediateVoidFuture.VOID;
    }

    public final synchronized List<Entry> entries() {
        // Returns a copy taken under the lock, so the caller can iterate it while new timers
        // arrive.
        return new ArrayList<>(entries);
    }

    public final synchronized int rejectedCount(String name) {
        // A name that was never rejected gives 0.
        return rejected.getOrDefault(name, 0);
    }
}
