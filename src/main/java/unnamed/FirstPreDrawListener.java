/*
 * Pre-draw counterpart of the first-draw listener. On the first pre-draw pass of the content view,
 * it detaches itself and posts a pre-draw StartupMarkerTask to the main thread, which stamps
 * preDrawTime once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

final class FirstPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final StartupActivityCallbacks tracker;
    private final AtomicReference<View> viewRef;

    public FirstPreDrawListener(StartupActivityCallbacks startupActivityCallbacks, View view) {
        this.tracker = startupActivityCallbacks;
        this.viewRef = new AtomicReference<>(view);
    }

    @Override
    public final boolean onPreDraw() {
        // Clearing the reference makes the work run once, even if another pre-draw pass arrives
        // before the removal takes effect.
        View view = this.viewRef.getAndSet(null);
        if (view != null) {
            try {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ImageUtils.postToMainThread(new StartupMarkerTask(this.tracker));
            } catch (RuntimeException e) {
            }
        }
        // Returning true lets the frame proceed; false would cancel this draw pass.
        return true;
    }
}
