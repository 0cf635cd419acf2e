/*
 * Sets the drawable's pendingAnimation flag back to false whether the animation finishes or is
 * cancelled, so a stopped animation does not leave the flag set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

public final class ClearAnimatingListener extends AnimatorListenerAdapter {
	final AnnotationsLayerDrawable drawable;

    public ClearAnimatingListener(AnnotationsLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
	public final void onAnimationCancel(Animator animation) {
        this.drawable.pendingAnimation.set(false);
	}

    @Override
	public final void onAnimationEnd(Animator animation) {
        this.drawable.pendingAnimation.set(false);
	}
}
