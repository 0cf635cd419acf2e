/*
 * Runnable that fades one view in or out over 300 ms with an alpha animation, with the visible
 * flag choosing the direction.
 */
package unnamed;

import android.view.View;

final class FadeRunnable implements Runnable {
    private final boolean visible;
    private final View view;

    @Override
    public final void run() {
        boolean z = this.visible;
        View view = this.view;
        String str = FilesViewerFragment.TAG;
        if (!z) {
            // Fade out only if some opacity remains, so an already invisible view starts no
            // animation.
            if (view.getAlpha() > 0.0f) {
                ViewAnimation fadeOut = AccessibilityCompat.animate(view);
                fadeOut.alpha(0.0f);
                fadeOut.setDuration(300L);
                fadeOut.start();
                return;
            }
            return;
        }
        // Fade in only from an alpha of exactly 0, so a view left partly faded, say at 0.4, stays
        // as it is.
        if (view.getAlpha() == 0.0f) {
            ViewAnimation fadeIn = AccessibilityCompat.animate(view);
            fadeIn.alpha(1.0f);
            fadeIn.setDuration(300L);
            fadeIn.start();
        }
    }

    public FadeRunnable(boolean visible, View view) {
        this.visible = visible;
        this.view = view;
    }
}
