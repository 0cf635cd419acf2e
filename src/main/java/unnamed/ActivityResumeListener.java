/*
 * Reacts to an activity resume by logging event 4 with the activity's simple class name, then
 * replacing the shared monitor's pending work with one new task that runs ten seconds later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

final class ActivityResumeListener implements ActivityListener {
    final ProcessMonitor monitor;
    final SchedulingExecutor scheduler;

    public ActivityResumeListener(ProcessMonitor monitor, SchedulingExecutor scheduler) {
        this.monitor = monitor;
        this.scheduler = scheduler;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        monitor.logger.log(4, activityName);
        // Cancels earlier pending tasks first, so the future stored below replaces them rather
        // than running alongside them.
        monitor.cancelTasks();
        monitor.resumeTask = scheduler.schedule(
                new DelayedActivityTask(this, activityName),
                10,
                TimeUnit.SECONDS);
    }
}
