/*
 * Adapts the framework transition callbacks to subclass methods that take wrapped values: start
 * and end capture reach subclasses only for views isTarget accepts, createAnimator always forwards
 * both wrapped values, and the epicenter comes from the callback or the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A framework transition whose subclasses capture and animate through {@link aib} values. Views
 * outside the targets get no values, so nothing animates them.
 */
public abstract class Transition2 extends OverlayPopup {
    /** Overrides the epicenter when set. */
    protected ahn epicenterCallback;

    public Transition2() {}

    public Transition2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void captureStartValues(aib values);

    public abstract void captureEndValues(aib values);

    /**
     * Returns no animator by default, so a subclass that does not override this animates nothing.
     */
    public Animator createAnimator(ViewGroup sceneRoot, aib startValues, aib endValues) {
        return null;
    }

    @Override
    public final void captureStartValues(TransitionValues values) {
        if (isTarget(values.view)) {
            captureStartValues(aib.wrap(values));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues values) {
        if (isTarget(values.view)) {
            captureEndValues(aib.wrap(values));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
            TransitionValues endValues) {
        return createAnimator(sceneRoot, aib.wrap(startValues), aib.wrap(endValues));
    }

    @Override
    public Rect getEpicenter() {
        // A set callback alone decides the epicenter, even if it returns null; without one the
        // framework's own epicenter applies.
        return epicenterCallback != null ? epicenterCallback.onGetEpicenter(this) : super.getEpicenter();
    }

    @Override
    public Transition2 clone() {
        // Only narrows the type of super.clone so callers need no cast.
        return (Transition2) super.clone();
    }
}
