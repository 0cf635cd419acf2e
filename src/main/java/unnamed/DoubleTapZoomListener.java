/*
 * Gesture listener that toggles zoom on double tap and corrects single taps for top padding. A
 * double tap moves the attacher's scale to mediumScale, or back to minimumScale, focused either on
 * the tap point or on the view centre, depending on the limits. A single tap is passed to the
 * superclass with its Y shifted by the image view's top padding. setAttacher must be called before
 * double taps have any effect.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.ImageView;

/** A gesture listener to provide double tap to zoom functionality */
public final class DoubleTapZoomListener extends SimpleGestureListener {
  private final int horizontalLimit;
  private final int verticalLimit;
  private ImageViewAttacher attacher;

  public DoubleTapZoomListener(ImageViewAttacher attacher, int horizontalLimit, int verticalLimit) {
    super(attacher);

    this.horizontalLimit = horizontalLimit;
    this.verticalLimit = verticalLimit;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent ev) {
    // The constructor only hands the attacher to the superclass, so this field stays null until
    // setAttacher runs. Until then, double taps are reported as unhandled.
    if (this.attacher == null) {
      return false;
    }
    ImageView imageView = this.attacher.getImageView();
    if (imageView == null) {
      return false;
    } else {
      try {
        float scale = this.attacher.getScale();
        float x;
        // Example: horizontalLimit 500, width 1080. At scale 1, 500 < 1080, so the zoom centres at
        // x = 540. At scale 3, 1500 ≥ 1080, so the tap's x is used. A limit of 0 or less always
        // uses the tap.
        if (this.horizontalLimit <= 0
            || (float) this.horizontalLimit * scale >= (float) imageView.getWidth()) {
          x = ev.getX();
        } else {
          x = (float) imageView.getWidth() / 2.0F;
        }

        float y;
        if (this.verticalLimit <= 0
            || (float) this.verticalLimit * scale >= (float) imageView.getHeight()) {
          y = ev.getY();
        } else {
          y = (float) imageView.getHeight() / 2.0F;
        }

        // Below mediumScale it zooms in to medium, otherwise it returns to minimum, so repeated
        // double taps alternate between the two.
        if (scale < this.attacher.mediumScale) {
          this.attacher.setScale(this.attacher.mediumScale, x, y, true);
        } else {
          this.attacher.setScale(this.attacher.minimumScale, x, y, true);
        }
      } catch (ArrayIndexOutOfBoundsException e) {
      }
    }

    return true;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent ev) {
    // The shifted copy comes from MotionEvent.obtain and is recycled right after the superclass
    // handles it, so the original event is left untouched.
    int paddingTop = attacher.getImageView().getPaddingTop();
    if (paddingTop != 0) {
      MotionEvent newEvent =
          MotionEvent.obtain(
              ev.getDownTime(),
              ev.getEventTime(),
              ev.getAction(),
              ev.getX(),
              ev.getY() - paddingTop,
              ev.getMetaState());
      boolean result = super.onSingleTapConfirmed(newEvent);
      newEvent.recycle();
      return result;
    } else {
      return super.onSingleTapConfirmed(ev);
    }
  }

  @Override
  public final void setAttacher(ImageViewAttacher attacher) {
    // Both the superclass field and this class's own field are set, because onDoubleTap reads only
    // the latter.
    this.imageAttacher = attacher;
    this.attacher = attacher;
  }
}
