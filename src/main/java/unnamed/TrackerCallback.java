/*
 * Reports a commit's outcome to a Tracker and sets done in both cases. On failure it offers a new
 * CommitFailedException to the tracker's handler; on success it passes null to the handler's
 * delegate. finish() runs only when the handler exists and that handle call returns true.
 */
package unnamed;

public final class TrackerCallback implements CommitCallback {
    private final Tracker tracker;

    @Override
    public final void onComplete(boolean success) {
        Tracker tracker = this.tracker;
        String flagPrefix = PopulousConfig.FLAG_PREFIX;
        if (!success) {
            CommitFailedException exception = new CommitFailedException();
            tracker.done = true;
            Handler handler = tracker.handler;
            if (handler != null && handler.handle(exception)) {
                tracker.finish();
                return;
            }
        } else {
            tracker.done = true;
            Handler handler = tracker.handler;
            if (handler != null && handler.delegate.handle(null)) {
                tracker.finish();
                return;
            }
        }
    }

    public TrackerCallback(Tracker tracker) {
        this.tracker = tracker;
    }
}
