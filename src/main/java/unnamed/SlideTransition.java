/*
 * Adapts the platform Slide transition to this transition type: every capture and animation call
 * is passed on to a Slide the class owns, after taking the platform values out of the wrappers it
 * receives.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.transition.Slide;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Slides appearing views in from an edge (android:slideEdge, bottom by default) and back out. */
public final class SlideTransition extends aiq {
    private final Slide slide;

    public SlideTransition() {
        slide = new Slide();
    }

    public SlideTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same attributes go to the Slide, so settings given in a layout file reach the
        // sliding itself.
        slide = new Slide(context, attrs);
    }

    @Override
    public void captureStartValues(aib values) {
        // The slide also notes the view's place on screen.
        slide.captureStartValues(values.source);
    }

    @Override
    public void captureEndValues(aib values) {
        // End values go into the same wrapped platform values, which Slide needs before it can
        // build an animator.
        slide.captureEndValues(values.source);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        // Unwrapping both sets of values hands Slide what was captured above; the animator it
        // returns is used as it is.
        return slide.onAppear(sceneRoot, view, aib.unwrap(startValues), aib.unwrap(endValues));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        return slide.onDisappear(sceneRoot, view, aib.unwrap(startValues), aib.unwrap(endValues));
    }
}
