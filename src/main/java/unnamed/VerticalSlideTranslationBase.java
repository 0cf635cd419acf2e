/*
 * Base for SlideTranslation strategies whose horizontal offset is always the view's current
 * translationX, so the horizontal position stays as it is.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

abstract class VerticalSlideTranslationBase implements SlideTranslation {

    @Override
    public final float horizontalOffset(FadeAndLimitedSlide fadeandlimitedslide, ViewGroup viewgroup, View view)
    {
        return view.getTranslationX();
    }

    public VerticalSlideTranslationBase() {}
}
