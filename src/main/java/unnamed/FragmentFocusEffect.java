/*
 * An OwnerCallback tied to a FragmentStateHolder. onStart acts only when impact is 2. It saves the
 * fragment's currently focused view, adds the fragment view to its container if it has no parent,
 * and hides the view if it is fully transparent. It then restores the view's alpha from
 * animationInfo, or 1 when there is none. complete runs the superclass completion before asking
 * the holder to update its state.
 */
package unnamed;

import android.view.View;

final class FragmentFocusEffect extends OwnerCallback {
    private final FragmentStateHolder stateHolder;

    public FragmentFocusEffect(int i, int i2, FragmentStateHolder fragmentStateHolder, ViewCallback viewCallback) {
        super(i, i2, fragmentStateHolder.fragment, viewCallback);
        this.stateHolder = fragmentStateHolder;
    }

    @Override
    public final void complete() {
        super.complete();
        this.stateHolder.updateState();
    }

    @Override
    public final void onStart() {
        if (this.impact == 2) {
            ActivityFragment activityFragment = this.stateHolder.fragment;
            View findFocus = activityFragment.view.findFocus();
            if (findFocus != null) {
                activityFragment.setFocusedView(findFocus);
                if (FragmentManager2.isLoggable(2)) {
                    String str = "requestFocus: Saved focused view " + findFocus + " for Fragment " + activityFragment;
                }
            }
            View fragmentView = this.fragment.requireView();
            // A newly attached view starts at alpha 0, so the check below makes it INVISIBLE
            // before anything is drawn.
            if (fragmentView.getParent() == null) {
                this.stateHolder.addViewToContainer();
                fragmentView.setAlpha(0.0f);
            }
            // Keep a fully transparent view invisible until it is animated in.
            if (fragmentView.getAlpha() == 0.0f && fragmentView.getVisibility() == 0) {
                fragmentView.setVisibility(4);
            }
            AnimationState animationState = activityFragment.animationInfo;
            // The visibility check uses the alpha from before this line, so a view hidden above
            // stays INVISIBLE at its restored alpha.
            fragmentView.setAlpha(animationState == null ? 1.0f : animationState.alpha);
        }
    }
}
