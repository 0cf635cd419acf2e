package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Listener for single taps on the host fragment.
 */
public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public TapListener(BaseProjectFragment host) {
        this.host = host;
    }

    public final BaseProjectFragment host;

    /**
     * Back handling runs only if every BaseProjectFragment child agrees; other child types are ignored.
     * The first refusal returns false, leaving the tap unconsumed. With no children the tap is
     * handled.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        boolean shouldHandleBack = true;

        for (ActivityFragment fragment : host.getChildFragmentManager().getFragments()) {

            if (fragment instanceof BaseProjectFragment) {
                BaseProjectFragment backAware = (BaseProjectFragment) fragment;
                shouldHandleBack &= backAware.shouldHandleBack();

                if (!shouldHandleBack) {
                    return false;
                }
            }
        }

        host.handleBack();
        return true;
    }
}
