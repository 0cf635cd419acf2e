/*
 * Base for horizontal slides: the vertical offset stays at the view's current translationY, so
 * subclasses supply only the horizontal offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

abstract class SlideTranslationBase implements SlideTranslation {
  public SlideTranslationBase() {}

  @Override
  public final float verticalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup,
      View view) {
    return view.getTranslationY();
  }
}
