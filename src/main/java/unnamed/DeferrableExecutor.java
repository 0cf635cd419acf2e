/*
 * Buffers submitted tasks in a lock-free queue and forwards them to the backing scheduler once
 * flush() runs; after that, execute() passes tasks straight through. Two FlushTasks are arranged:
 * one 7000 ms after the first queued task, and one scheduled 3000 ms after the DeferredStartTask,
 * handed to the ActivityBoundExecutor at construction, runs.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// Queues tasks until flushed, then hands them to the backing scheduler.
// A flush is scheduled the first time a task is queued.
public final class DeferrableExecutor implements Executor {
    public static final ClassLogger TAG = ClassLogger.forClassName("com/google/android/libraries/performance/primes/DeferrableExecutor");
    private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Volatile, so a flush() on one thread is seen by execute() calls on other threads.
     */
    private volatile boolean drained = false;
    private final AtomicBoolean scheduled = new AtomicBoolean();
    public final ListeningScheduledExecutor scheduler;

    private final void drain() {
        Runnable task;
        // poll() removes each task atomically, so concurrent drains never forward the same task
        // twice.
        while ((task = pending.poll()) != null) {
            scheduler.execute(task);
        }
    }

    public final void flush() {
        drained = true;
        drain();
    }

    @Override
    public final void execute(final Runnable command) {
        if (drained) {
            scheduler.execute(command);
        } else {
            pending.add(command);
            // Re-checks after queuing: if flush() ran between the first check and add(), its drain
            // may have missed this task, so draining again keeps it from being stranded.
            if (drained) {
                drain();
            } else if (!scheduled.getAndSet(true)) {
                PrimesFutures.addFailureLogger(scheduler.schedule(new FlushTask(this, null), 7000L, TimeUnit.MILLISECONDS));
            }
        }
    }

    public DeferrableExecutor(final ListeningScheduledExecutor backing, final ListenerRegistry activityMonitor) {
        this.scheduler = backing;
        ActivityBoundExecutor activityMonitorExecutor = new ActivityBoundExecutor(activityMonitor);
        activityMonitor.register(activityMonitorExecutor);
        DeferredStartTask sentinelStartTask = new DeferredStartTask(this);
        activityMonitorExecutor.execute(sentinelStartTask);
    }
}
