package unnamed;

/** Keeps the app's finished timers; timers it can no longer take are only counted as rejected. */
public interface StorageRecorder {
    /** True while the store is full, so new timers are marked rejected. */
    boolean isFull();

    void record(String name, long startTimeMs, long durationMs);

    ListenableFuture<Void> recordRejected(String name);
}
