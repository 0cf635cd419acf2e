/*
 * Gives the horizontal offset for a slide toward the end edge. In right-to-left layout (direction
 * 1) the slide distance is subtracted from translationX, otherwise it is added, so a distance of
 * 100 from 0 gives -100 or 100.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

public final class RtlSlideEndOffset extends SlideTranslationBase {
  @Override
  public final float horizontalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup,
      View view) {
    return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() - orderingAdapter
        .getHorizontalSlideDistance(viewGroup) : view.getTranslationX() + orderingAdapter
        .getHorizontalSlideDistance(viewGroup);
  }
}
