package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A transition for views that appear or disappear. The framework's visibility logic decides which
 * views do, and subclasses animate them in onAppear and onDisappear.
 */
public abstract class aiq extends Transition2 {
    private Visibility visibility = newVisibility();

    /** The framework's visibility logic, calling back into this transition. */
    private Visibility newVisibility() {
        return new Visibility() {
            @Override
            public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                    TransitionValues endValues) {
                return aiq.this.onAppear(sceneRoot, view, aib.wrap(startValues), aib.wrap(endValues));
            }

            @Override
            public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                    TransitionValues endValues) {
                return aiq.this.onDisappear(sceneRoot, view, aib.wrap(startValues), aib.wrap(endValues));
            }
        };
    }

    public aiq() {}

    public aiq(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the view's visibility and parent, which decide whether it appears or disappears. */
    public void captureValues(aib values) {
        visibility.captureStartValues(values.source);
    }

    @Override
    public void captureStartValues(aib values) {
        captureValues(values);
    }

    @Override
    public void captureEndValues(aib values) {
        captureValues(values);
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, aib startValues, aib endValues) {
        return visibility.createAnimator(sceneRoot, aib.unwrap(startValues), aib.unwrap(endValues));
    }

    @Override
    public final boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        return visibility.isTransitionRequired(startValues, endValues);
    }

    @Override
    public final String[] getTransitionProperties() {
        return visibility.getTransitionProperties();
    }

    @Override
    public Transition2 clone() {
        aiq copy = (aiq) super.clone();
        // The copy's views must animate through the copy.
        copy.visibility = copy.newVisibility();
        return copy;
    }

    public Animator onAppear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        return null;
    }

    public Animator onDisappear(ViewGroup sceneRoot, View view, aib startValues, aib endValues) {
        return null;
    }
}
