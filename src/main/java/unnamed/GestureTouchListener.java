/*
 * Touch listener that passes every touch event on a view to a gesture detector and reports the
 * event as consumed exactly when the detector does.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.detector;
        String str = FilesViewerFragment.TAG;
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }
}
