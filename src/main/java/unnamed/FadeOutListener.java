package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

/** Hides an annotation layer once it has faded out, and lets go of its animator. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    private final AnnotationsLayerDrawable drawable;

    public FadeOutListener(AnnotationsLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A fade cancelled for a new one has been replaced already; only its own end clears.
        if (drawable.animator == animation) {
            drawable.setVisible(false, false);
            AnnotationsLayerDrawable.clearAnimator(drawable);
        }
    }
}
