/*
 * Delegates every transition step to a framework ChangeImageTransform owned by this instance. The
 * capture calls pass it the framework TransitionValues inside each aib, so the matrix and bounds
 * it records land in the same map the wrapper exposes. createAnimator unwraps both sides before
 * asking it for the animator.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.transition.ChangeImageTransform;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Animates an ImageView's image matrix between scenes, as the framework's ChangeImageTransform. */
public class afq extends Transition2 {
    /** The keys the captured matrix and bounds are stored under. */
    protected static final String[] transitionProperties = {
        "android:changeImageTransform:matrix", "android:changeImageTransform:bounds"};

    private final ChangeImageTransform change;

    public afq() {
        change = new ChangeImageTransform();
    }

    public afq(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate reads the same XML attributes as this transition.
        change = new ChangeImageTransform(context, attrs);
    }

    @Override
    public void captureStartValues(aib values) {
        change.captureStartValues(values.source);
    }

    @Override
    public void captureEndValues(aib values) {
        change.captureEndValues(values.source);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, aib startValues, aib endValues) {
        // unwrap maps a null side to null, which the delegate receives unchanged.
        return change.createAnimator(sceneRoot, aib.unwrap(startValues), aib.unwrap(endValues));
    }

    @Override
    public String[] getTransitionProperties() {
        return transitionProperties;
    }
}
