package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.apps.improv.transition.FadeAndLimitedSlide;

/** A sideways slide: the view keeps its vertical translation. */
public abstract class SlideTranslationBase implements SlideTranslation {
    @Override
    public final float verticalOffset(FadeAndLimitedSlide transition, ViewGroup sceneRoot, View view) {
        return view.getTranslationY();
    }
}
