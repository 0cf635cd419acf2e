package unnamed;

import android.transition.Transition;
import android.view.ViewGroup;

/** Runs a transition over the next changes to a view group. */
public final class TransitionUtil {
    private TransitionUtil() {}

    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(root, transition);
    }
}
