/*
 * Sets each animated value as the window's status bar color. The animator must produce Integer
 * values, such as ARGB colors, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.Window;

final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
  final Window window;

  public StatusBarColorListener(Window window) {
    this.window = window;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    window.setStatusBarColor((Integer) animation.getAnimatedValue());
  }
}
