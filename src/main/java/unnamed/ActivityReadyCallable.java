package unnamed;

import java.util.concurrent.Callable;

/**
 * Records the fragment's timer event when its activity is available and neither finishing nor
 * destroyed. The result tells whether the event was recorded.
 */
final class ActivityReadyCallable implements Callable<Boolean> {
    final BaseProjectFragment fragment;

    @Override
    public final Boolean call() {
        HostActivity activity = fragment.getActivity();
        // Records only for an attached activity that is neither finishing nor destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            // The activity is available, so record the timer event if there is one.
            Tag screenName = fragment.getTimerEvent();
            if (screenName != null) {
                fragment.timerManager.recorder.record(screenName);
                // true only when an event was recorded. A fragment without a timer event returns
                // false.
                return true;
            }
        }

        return false;
    }

    ActivityReadyCallable(BaseProjectFragment fragment) {
        this.fragment = fragment;
    }
}
