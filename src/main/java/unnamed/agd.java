package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.transition.Fade;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Fades appearing views in and disappearing views out. */
public class agd extends aiq {
    private final Fade fade;

    public agd() {
        fade = new Fade();
    }

    public agd(Context context, AttributeSet attrs) {
        super(context, attrs);
        fade = new Fade(context, attrs);
    }

    @Override
    public void captureStartValues(aib values) {
        // The fade also notes the view's alpha, to start a fade-out from it.
        fade.captureStartValues(values.source);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        return fade.onAppear(sceneRoot, view, aib.unwrap(startValues), aib.unwrap(endValues));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        return fade.onDisappear(sceneRoot, view, aib.unwrap(startValues), aib.unwrap(endValues));
    }
}
