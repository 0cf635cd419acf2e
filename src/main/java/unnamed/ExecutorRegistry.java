package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduled executors the metrics code made, which ExecutorCleanup purges of cancelled tasks
 * and drops once shut down. Weak keys, so an executor nobody holds any more drops out by itself.
 */
final class ExecutorRegistry {
    static final Map<ScheduledThreadPoolExecutor, Boolean> executors =
            Collections.synchronizedMap(new WeakHashMap<>());

    private ExecutorRegistry() {
    }
}
