package unnamed;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Moves a fragment transition's targets from one set of views to another. */
final class TransitionOwner {
    /**
     * Each transition (through sets, to their children) that targets exactly oldTargets is
     * pointed at newTargets instead; a null newTargets just drops the old ones.
     */
    final void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObject;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
            }
            return;
        }
        List<View> targets = transition.getTargets();
        if (targets.size() != oldTargets.size() || !targets.containsAll(oldTargets)) {
            return;
        }
        if (newTargets != null) {
            for (View view : newTargets) {
                transition.addTarget(view);
            }
        }
        for (int i = oldTargets.size() - 1; i >= 0; i--) {
            transition.removeTarget(oldTargets.get(i));
        }
    }
}
