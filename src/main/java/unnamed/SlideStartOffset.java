/*
 * Subtracts the horizontal slide distance from translationX whatever the layout direction, so a
 * distance of 80 from 20 gives -60.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

public final class SlideStartOffset extends SlideTranslationBase {
  @Override
  public final float horizontalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup,
      View view) {
    return view.getTranslationX() - orderingAdapter.getHorizontalSlideDistance(viewGroup);
  }
}
