/*
 * Runs at most one task in its lifetime and can hold it back until an activity callback arrives.
 * execute runs a task right away if activityPaused is already set or the registry monitor's active
 * count is above zero; otherwise it stores the task as pendingTask. onActivity unregisters this
 * listener, then runs the pending task or sets activityPaused so later execute calls run directly.
 * Both methods read and write pendingTask and activityPaused under the instance lock.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

final class ActivityBoundExecutor
implements Executor,
ActivityListener {
    private Runnable pendingTask;
    private boolean activityPaused;
    private boolean running;
    private final ListenerRegistry registry;

    /**
     * Once running is set, every later task is dropped without being run, so only the first task
     * that reaches here ever executes.
     */
    private final void runTask(Runnable runnable) {
        if (this.running) {
            return;
        }
        this.running = true;
        runnable.run();
    }

    @Override
    public final void onActivity(Activity activity) {
        this.registry.unregister(this);
        ActivityBoundExecutor activityBoundExecutor = this;
        synchronized (activityBoundExecutor) {
            Runnable runnable = this.pendingTask;
            if (runnable != null) {
                this.runTask(runnable);
                this.pendingTask = null;
            } else {
                this.activityPaused = true;
            }
            return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        ActivityBoundExecutor activityBoundExecutor = this;
        synchronized (activityBoundExecutor) {
            boolean bl = this.activityPaused;
            // A second deferred task replaces one still pending, so only the latest is kept for
            // onActivity.
            if (!bl && this.registry.monitor.state.activeCount.get() <= 0) {
                this.pendingTask = runnable;
            } else {
                this.runTask(runnable);
            }
            return;
        }
    }

    public ActivityBoundExecutor(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }
}
