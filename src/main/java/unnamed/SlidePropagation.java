package unnamed;

import android.transition.SidePropagation;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/** Delays each view's start by its distance from the edge views slide from (a Gravity value). */
public final class SlidePropagation extends SidePropagation {
    public int slideEdge = android.view.Gravity.BOTTOM;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues,
            TransitionValues endValues) {
        setSide(slideEdge);
        return super.getStartDelay(sceneRoot, transition, startValues, endValues);
    }
}
