package unnamed;

import android.view.ViewGroup;

/** Transition helpers under the name UiUtil uses. */
public final class TransitionManager {
    private TransitionManager() {}

    /** Ends any transition running in the view group, leaving its views in their final state. */
    public static void reset(ViewGroup root) {
        android.transition.TransitionManager.endTransitions(root);
    }
}
