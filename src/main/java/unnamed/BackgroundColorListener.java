/*
 * Copies each animated value, read as an int color, onto the image preview fragment's root view
 * background, skipping frames while the root view is null.
 */
package unnamed;

import android.animation.ValueAnimator;

final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ImagePreviewFragment fragment;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (fragment.rootView != null) {
            fragment.rootView
                .setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    public BackgroundColorListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }
}
