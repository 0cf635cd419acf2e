/*
 * Hands the stored drawable to AnnotationsLayerDrawable.clearAnimator when an animation ends;
 * every other animator callback keeps the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

public final class AnimationEndCallbackListener extends AnimatorListenerAdapter {
    final AnnotationsLayerDrawable drawable;

    public AnimationEndCallbackListener(AnnotationsLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
	public final void onAnimationEnd(Animator animation) {
        AnnotationsLayerDrawable.clearAnimator(this.drawable);
	}
}
