/*
 * Shared state for the activity listeners, holding a swappable logger and the pending resume and
 * idle futures; the constructor registers pause and resume listeners that reference this monitor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ProcessMonitor {

    private static final LogSink NO_OP_LOGGER = DefaultLogSink.INSTANCE;
    /**
     * Volatile because installLogger may replace it while listener callbacks read it; until then
     * events go to DefaultLogSink.INSTANCE.
     */
    public volatile LogSink logger = NO_OP_LOGGER;
    public ScheduledFuture<?> resumeTask;
    public ScheduledFuture<?> idleTask;

    public ProcessMonitor(
            ListenerRegistry listenerRegistry,
            SchedulingExecutor scheduler) {

        // activity lifecycle listener
        listenerRegistry.register(new ActivityPauseListener(this, scheduler));
        // activity resume listener
        listenerRegistry.register(new ActivityResumeListener(this, scheduler));
    }

    public final void cancelTasks() {
        ScheduledFuture<?> resumeTask = this.resumeTask;
        if (resumeTask != null) {
            // cancel(true) may interrupt a running task, and the field is cleared so a later call
            // does not cancel it again.
            resumeTask.cancel(true);
            this.resumeTask = null;
        }
        ScheduledFuture<?> idleTask = this.idleTask;
        if (idleTask != null) {
            idleTask.cancel(true);
            this.idleTask = null;
        }
    }
}
