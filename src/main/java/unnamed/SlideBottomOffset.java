/*
 * Offsets the view downward by adding the vertical slide distance to its current translationY, so
 * a distance of 50 from 10 gives 60.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

public final class SlideBottomOffset extends VerticalSlideTranslationBase {
  @Override
  public final float verticalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup,
      View view) {
    return view.getTranslationY() + orderingAdapter.getVerticalSlideDistance(viewGroup);
  }
}
