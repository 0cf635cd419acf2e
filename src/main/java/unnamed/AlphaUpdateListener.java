/*
 * Fades an annotations layer drawable by turning each animation frame's value into the drawable's
 * alpha, then invalidating it so the new alpha is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int variant;
	private final AnnotationsLayerDrawable drawable;

    @Override
	public final void onAnimationUpdate(ValueAnimator animation) {
        // Both constructors only choose the branch here, and both branches do the same work.
        switch (variant) {
            case 0: {
                final AnnotationsLayerDrawable d = this.drawable;
                // The animated value must be a Float; it is scaled from 0..1 to 0..255 and
                // truncated, so 0.5 gives 127.
                d.setAlpha((int) ((Float) animation.getAnimatedValue() * 255f));
                d.invalidateSelf();
                return;
            }
            default: {
                final AnnotationsLayerDrawable d = this.drawable;
                d.setAlpha((int) ((Float) animation.getAnimatedValue() * 255f));
                d.invalidateSelf();
                return;
            }
        }
	}

    public AlphaUpdateListener(AnnotationsLayerDrawable drawable) {
        this.variant = 0;
        this.drawable = drawable;
    }

    public AlphaUpdateListener(AnnotationsLayerDrawable drawable, byte[] unused) {
        this.variant = 1;
        this.drawable = drawable;
    }
}
