/*
 * Computes a sliding view's horizontal and vertical offsets from the transition, the parent group
 * and the view itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

public interface SlideTranslation {
  float horizontalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup, View view);

  float verticalOffset(FadeAndLimitedSlide orderingAdapter, ViewGroup viewGroup, View view);
}
