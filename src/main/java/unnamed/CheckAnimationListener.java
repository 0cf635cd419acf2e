/*
 * Keeps a CheckableItemView's checkbox and stub in step with the checkbox entry animation started
 * in updateChecked.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Updates the checkbox state and the stub's visibility around the checkbox animation.
 */
final class CheckAnimationListener implements Animation.AnimationListener {

    final CheckableItemView owner;

    final boolean checked;
    /**
     * When this flag is false, the stub is hidden again when the animation ends.
     */
    final boolean hideOnEnd;

    public CheckAnimationListener(CheckableItemView owner, boolean checked, boolean hideOnEnd) {
        this.owner = owner;
        this.checked = checked;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing animateEntry ends the entry phase, so later binds set the checkbox directly
        // instead of animating again.
        owner.selection.animateEntry = false;
        owner.checkBox.setChecked(checked);

        if (!hideOnEnd) {
            owner.stub.setVisibility(4);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The stub is made visible and the checked state is set at the start, so both show while
        // the animation plays.
        owner.stub.setVisibility(0);
        owner.checkBox.setChecked(checked);

        // Only items that are checked are announced here.
        if (checked) {
            owner.announceState(true, owner.itemView.getContentDescription());
        }
    }
}
