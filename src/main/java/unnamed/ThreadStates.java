package unnamed;

import java.util.WeakHashMap;

/**
 * Per-thread state of the performance library, keyed weakly so finished threads drop out. Startup
 * reads BY_THREAD first so the map exists before any worker thread records into it.
 */
final class ThreadStates {
    static final WeakHashMap<Thread, ThreadState> BY_THREAD = new WeakHashMap<>();

    private ThreadStates() {
    }
}
