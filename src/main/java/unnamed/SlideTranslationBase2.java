package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

/** An up or down slide: the view keeps its horizontal translation. */
public abstract class SlideTranslationBase2 implements SlideTranslation {
    @Override
    public final float horizontalOffset(FadeAndLimitedSlide transition, ViewGroup sceneRoot, View view) {
        return view.getTranslationX();
    }
}
