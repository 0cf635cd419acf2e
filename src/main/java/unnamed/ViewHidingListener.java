/*
 * Hides the stored view, with visibility 8 (View.GONE), when an animation ends or is cancelled.
 * The view passed to the callback is ignored.
 */
package unnamed;

import android.view.View;

final class ViewHidingListener implements ViewAnimationListener {
    final View view;

    @Override
    public final void onAnimationCancel(View v) {
        this.view.setVisibility(8);
    }

    @Override
    public final void onAnimationEnd(View v) {
        this.view.setVisibility(8);
    }

    @Override
    public final void onAnimationStart(View v) {
    }

    public ViewHidingListener(View view) {
        this.view = view;
    }
}
