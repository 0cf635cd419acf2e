/*
 * Animation that reports each frame's interpolated progress, from 0 to 1, to layout.moveToStart,
 * which performs the movement. The Transformation itself is left unchanged.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.apps.improv.main.widget.SwipeDismissLayout;

/** Special animation to move the layout back to the start */
public final class SwipeDismissAnimation extends Animation {
  public SwipeDismissAnimation(SwipeDismissLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation transformation) {
    this.layout.moveToStart(interpolatedTime);
  }

  private final SwipeDismissLayout layout;
}
