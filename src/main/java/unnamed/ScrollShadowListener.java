/*
 * Fades a shadow view in while a RecyclerView is scrolled away from its top, and out once it is
 * back at the top. shadowShown holds the target state so each change starts only one animation;
 * onScrolled only shows, onScrollStateChanged only hides when scrolling stops at the top, and
 * updateShadow syncs either way when called.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ScrollShadowListener extends RecyclerView.OnScrollListener {
  public ScrollShadowListener(
      View shadowView,
      RecyclerView recyclerView,
      int hiddenAlpha,
      int shownAlpha) {
    this.animator.end();
    ValueAnimator valueAnimator = this.animator;
    ViewAlphaListener viewAlphaListener = new ViewAlphaListener(this);
    valueAnimator.addUpdateListener(viewAlphaListener);
    this.shadowView = shadowView;
    this.recyclerView = recyclerView;
    ActivityUtils.checkArgument(hiddenAlpha >= 0);
    ActivityUtils.checkArgument(shownAlpha > 0);
    this.hiddenAlpha = hiddenAlpha;
    this.shownAlpha = shownAlpha;
  }

  public final void hideShadow() {
    this.shadowShown = false;
    this.animateTo(this.hiddenAlpha);
  }

  private final void animateTo(int alpha) {
    ValueAnimator valueAnimator = this.animator;
    // Starting from the current animated value lets a fade that reverses midway continue from
    // where it is instead of jumping.
    float currentAlpha = (Float) valueAnimator.getAnimatedValue();
    valueAnimator.setFloatValues(currentAlpha, (float) alpha);
    this.animator.start();
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // newState 0 is the idle state, and canScrollVertically(-1) being false means the list is at
    // its top.
    if (this.shadowShown && newState == 0 && !recyclerView.canScrollVertically(-1)) {
      this.hideShadow();
    }
  }

  private final int shownAlpha;
  public final View shadowView;
  private final int hiddenAlpha;
  /**
   * Starts at 0 with a 150 ms duration; animateTo sets new end values for each fade.
   */
  private final ValueAnimator animator = ValueAnimator.ofFloat(0.0f).setDuration(150L);
  private boolean shadowShown;

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (!this.shadowShown && recyclerView.canScrollVertically(-1)) {
      this.shadowShown = true;
      this.animateTo(this.shownAlpha);
    }
  }

  private final RecyclerView recyclerView;

  public final void updateShadow() {
    if (!this.shadowShown && this.recyclerView.canScrollVertically(-1)) {
      this.shadowShown = true;
      this.animateTo(this.shownAlpha);
    } else if (this.shadowShown && !this.recyclerView.canScrollVertically(-1)) {
      this.shadowShown = false;
      this.animateTo(this.hiddenAlpha);
    }
  }
}
