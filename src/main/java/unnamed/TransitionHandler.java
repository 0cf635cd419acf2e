/*
 * Transition listener that hands exit and enter targets with their view lists to
 * TransitionOwner.replaceTargets when a transition starts, and removes itself when the transition
 * ends.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

final class TransitionHandler implements Transition.TransitionListener {
    final TransitionOwner owner;
    final Object exitTargets;
    final ArrayList exitViews;
    final Object enterTargets;
    final ArrayList enterViews;

    @Override
    public final void onTransitionCancel(Transition transition) {

    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removal ties the listener to a single run of the transition; cancel, pause and resume do
        // nothing and leave it attached.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {

    }

    @Override
    public final void onTransitionResume(Transition transition) {

    }

    @Override
    public final void onTransitionStart(Transition transition) {
        Object exitTargets = this.exitTargets;
        // Either target object may be null, in which case its views are skipped; both calls pass
        // null as the last argument.
        if (exitTargets != null) {
            owner.replaceTargets(exitTargets, exitViews, null);
        }
        Object enterTargets = this.enterTargets;
        if (enterTargets != null) {
            owner.replaceTargets(enterTargets, enterViews, null);
        }
    }

    public TransitionHandler(TransitionOwner owner, Object exitTargets, ArrayList exitViews, Object enterTargets, ArrayList enterViews) {
        this.owner = owner;
        this.exitTargets = exitTargets;
        this.exitViews = exitViews;
        this.enterTargets = enterTargets;
        this.enterViews = enterViews;
    }
}
