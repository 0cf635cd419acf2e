/*
 * Fans each capture and animate call out to the child framework transitions in the order they were
 * added, merges their animators into one AnimatorSet, and gives clones their own child list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.transition.Transition;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Several framework transitions played together as one: each captures into the shared values and
 * animates the views it finds a change in, with its own duration, delay and interpolator.
 */
public class TransitionSpec extends Transition2 {
    private List<Transition> children = new ArrayList<>();

    public final TransitionSpec add(Transition child) {
        children.add(child);
        return this;
    }

    @Override
    public final void captureStartValues(aib values) {
        for (Transition child : children) {
            // values.source is the framework values object, so all children write into the same
            // one.
            child.captureStartValues(values.source);
        }
    }

    @Override
    public final void captureEndValues(aib values) {
        for (Transition child : children) {
            child.captureEndValues(values.source);
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, aib startValues, aib endValues) {
        List<Animator> animators = new ArrayList<>();
        for (Transition child : children) {
            // With both values present, a child that sees no change is skipped; if either is null,
            // every child is asked for an animator.
            if (startValues != null && endValues != null
                    && !child.isTransitionRequired(startValues.source, endValues.source)) {
                continue;
            }
            Animator animator = child.createAnimator(sceneRoot, aib.unwrap(startValues), aib.unwrap(endValues));
            if (animator != null) {
                // A duration of 0 is still applied; a negative one, such as the unset -1, leaves
                // the child animator's own duration.
                if (child.getDuration() >= 0) {
                    animator.setDuration(child.getDuration());
                }
                // Only a positive delay overrides; 0 keeps the child animator's delay.
                if (child.getStartDelay() > 0) {
                    animator.setStartDelay(child.getStartDelay());
                }
                if (child.getInterpolator() != null) {
                    animator.setInterpolator(child.getInterpolator());
                }
                animators.add(animator);
            }
        }
        // With no child animators, no set is returned, so nothing runs.
        if (animators.isEmpty()) {
            return null;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    @Override
    public TransitionSpec clone() {
        TransitionSpec copy = (TransitionSpec) super.clone();
        // A fresh list of cloned children keeps adds and child changes on the copy from reaching
        // this instance.
        copy.children = new ArrayList<>();
        for (Transition child : children) {
            copy.children.add(child.clone());
        }
        return copy;
    }
}
