package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double-tap listener for an attacher's gesture detector; single taps go on to the attacher's tap
 * listener. Subclasses give the double-tap zoom.
 */
public abstract class SimpleGestureListener implements GestureDetector.OnDoubleTapListener {
    public ImageViewAttacher imageAttacher;

    public SimpleGestureListener(ImageViewAttacher attacher) {
        // Through the overridable setter, so subclasses get the attacher too.
        setAttacher(attacher);
    }

    public void setAttacher(ImageViewAttacher attacher) {
        this.imageAttacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        GestureDetector.OnDoubleTapListener tapListener = imageAttacher.tapListener;
        return tapListener != null && tapListener.onSingleTapConfirmed(ev);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }
}
