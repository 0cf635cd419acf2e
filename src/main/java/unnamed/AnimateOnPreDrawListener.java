/*
 * Waits for the gallery view's next pre-draw pass and detaches itself. When asked to animate, it
 * posts a LayoutUpdateRunnable for the fragment 16 ms later with the stored scale and offsets. It
 * always returns true, so the pending draw goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class AnimateOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ImagePreviewFragment fragment;
    final boolean animate;
    final int left;
    final int top;
    final float scale;

    @Override
    public final boolean onPreDraw() {
        // Removing a listener from an observer that is no longer alive throws, so a dead observer
        // is left alone and nothing is posted.
        if (this.fragment.galleryView.getViewTreeObserver().isAlive()) {
            this.fragment.galleryView.getViewTreeObserver().removeOnPreDrawListener(this);
            if (this.animate) {
                ImagePreviewFragment imagePreviewFragment = this.fragment;
                int left = this.left;
                int top = this.top;
                // LayoutUpdateRunnable takes the scale first, then top, then left, which differs
                // from this listener's constructor order.
                imagePreviewFragment.galleryView.postDelayed(new LayoutUpdateRunnable(imagePreviewFragment, this.scale, top, left), 16);
            }
        }
        return true;
    }

    public AnimateOnPreDrawListener(ImagePreviewFragment imagePreviewFragment, boolean animate, int left, int top, float scale) {
        this.fragment = imagePreviewFragment;
        this.animate = animate;
        this.left = left;
        this.top = top;
        this.scale = scale;
    }
}
