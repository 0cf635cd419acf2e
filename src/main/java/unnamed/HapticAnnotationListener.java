/*
 * On a long press of a RectOverlay, plays long-press haptic feedback and posts a
 * SendAnnotationRunnable to the view; a tap counts as handled whenever an annotation was hit.
 */
package unnamed;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class HapticAnnotationListener implements AnnotationListener {
  /**
   * The view is held weakly; once it is gone, long presses still return true but give no feedback
   * and send nothing.
   */
  private final WeakReference<View> viewRef;

  public HapticAnnotationListener(View view) {
    viewRef = new WeakReference<View>(view);
  }

  @Override
  public final boolean onLongPress(Context context, MotionEvent event, Annotatable<?> source) {
    if (!(source instanceof RectOverlay)) {
      return false;
    }
    
    RectOverlay rectOverlay = (RectOverlay)source;
    
    View view = viewRef.get();
    if (view != null) {
      view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
      view.post(new SendAnnotationRunnable(rectOverlay));
    } 
    
    return true;
  }

  @Override
  public final boolean onTap(Context context, MotionEvent event, Annotatable<?> source) {
    return source != null;
  }
}
