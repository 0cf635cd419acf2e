/*
 * Passes the stored drawable to AnnotationsLayerDrawable.clearAnimator once the animation reports
 * its end; no other callback of the adapter is overridden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

public final class AnimationEndRefreshListener extends AnimatorListenerAdapter {
	final AnnotationsLayerDrawable drawable;

    public AnimationEndRefreshListener(AnnotationsLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
	public final void onAnimationEnd(Animator animation) {
        AnnotationsLayerDrawable.clearAnimator(this.drawable);
	}
}
