package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * Pause listener: when no activity resumes within ten seconds of a pause, the app has gone to the
 * background, and the monitor logs that once (code 3) with the paused activity's name.
 */
final class ActivityPauseListener implements ActivityListener {
    private final ProcessMonitor monitor;
    private final SchedulingExecutor scheduler;

    ActivityPauseListener(ProcessMonitor monitor, SchedulingExecutor scheduler) {
        this.monitor = monitor;
        this.scheduler = scheduler;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        monitor.cancelTasks();
        // A resume in the meantime cancels this task, so moving between activities logs nothing.
        monitor.idleTask = scheduler.schedule(
                () -> monitor.logger.log(3, activityName), 10, TimeUnit.SECONDS);
    }
}
