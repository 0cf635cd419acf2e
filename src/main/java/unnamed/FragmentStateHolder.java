package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Holds a fragment whose view an effect is showing, and moves it on once the effect is done. */
final class FragmentStateHolder {
    final ActivityFragment fragment;

    FragmentStateHolder(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Moves the fragment to the state its manager is in, or takes it down when it is no longer
     * added. On reaching resumed, the view that had focus before takes it again.
     */
    final void updateState() {
        FragmentManager manager = fragment.A;
        if (manager == null) {
            return;
        }
        manager.moveToState(fragment, fragment.added ? manager.state : ActivityFragment.INITIALIZING);
        AnimationState info = fragment.animationInfo;
        if (fragment.state == ActivityFragment.RESUMED && info != null && info.focusedView != null) {
            info.focusedView.requestFocus();
            info.focusedView = null;
        }
    }

    /** Puts the fragment's view into its container, at the end. */
    final void addViewToContainer() {
        View view = fragment.requireView();
        ViewGroup container = fragment.A.findContainer(fragment.containerId);
        if (container != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
