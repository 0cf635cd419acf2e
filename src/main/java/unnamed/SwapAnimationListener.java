/*
 * Animation listener that brings a ScrollView to the front either when the animation starts or
 * when it ends, as bringToFrontOnStart chooses. When the animation ends it blanks the given image
 * views. PrototypeAnimations.attachListener creates it for page transitions.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;

final class SwapAnimationListener implements Animation.AnimationListener {
    final boolean bringToFrontOnStart;
    final ScrollView scrollView;
    final ImageView[] views;

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!this.bringToFrontOnStart) {
            this.scrollView.bringToFront();
        }
        // The views are blanked at the end in both modes.
        PrototypeAnimations.clearImages(this.views);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.bringToFrontOnStart) {
            this.scrollView.bringToFront();
        }
    }

    public SwapAnimationListener(boolean bringToFrontOnStart, ScrollView scrollView, ImageView[] views) {
        this.bringToFrontOnStart = bringToFrontOnStart;
        this.scrollView = scrollView;
        this.views = views;
    }
}
