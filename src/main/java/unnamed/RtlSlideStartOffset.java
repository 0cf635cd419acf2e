/*
 * Gives the horizontal offset for a slide toward the start edge. In right-to-left layout
 * (direction 1) the slide distance is added to translationX, otherwise it is subtracted, so a
 * distance of 100 from 0 gives 100 or -100.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

public final class RtlSlideStartOffset extends SlideTranslationBase {
  @Override
  public final float horizontalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup,
      View view) {
    return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX()
        + orderingAdapter.getHorizontalSlideDistance(viewGroup)
        : view.getTranslationX() - orderingAdapter.getHorizontalSlideDistance(viewGroup);
  }
}
