/*
 * Applies each animated value to the owning ScrollShadowListener's shadow view as its alpha, so
 * the view follows the fade frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
  final ScrollShadowListener owner;

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    Float alpha = (Float) animation.getAnimatedValue();
    AccessibilityCompat.setAlpha(owner.shadowView, alpha);
  }

  public ViewAlphaListener(ScrollShadowListener owner) {
    this.owner = owner;
  }
}
