package unnamed;

/**
 * Runs ten seconds after a resume that no other resume or pause followed, and logs the activity
 * again (code 5), once it has settled.
 */
final class DelayedActivityTask implements Runnable {
    private final ActivityResumeListener listener;
    private final String activityName;

    DelayedActivityTask(ActivityResumeListener listener, String activityName) {
        this.listener = listener;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        listener.monitor.logger.log(5, activityName);
    }
}
