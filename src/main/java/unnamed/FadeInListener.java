package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

/** Shows an annotation layer as it starts fading in, and lets go of its animator at the end. */
public final class FadeInListener extends AnimatorListenerAdapter {
    private final AnnotationsLayerDrawable drawable;

    public FadeInListener(AnnotationsLayerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        drawable.setVisible(true, false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (drawable.animator == animation) {
            AnnotationsLayerDrawable.clearAnimator(drawable);
        }
    }
}
