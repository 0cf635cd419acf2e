/*
 * Animates a view's X and Y scale from one value to another over 125 ms by reposting itself on a
 * Handler every 16 ms. Each run computes its progress from the wall-clock time since construction,
 * so skipped frames do not stretch the timing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

final class ScaleAnimationRunnable implements Runnable {

    private final Handler handler;
    private final View view;
    private final float startScale;
    private final float endScale;
    private final long startTime;
    private final long endTime;
    private final AccelerateDecelerateInterpolator interpolator;

    public ScaleAnimationRunnable(Handler handler, View view, float startScale, float endScale) {
        this.handler = handler;
        this.view = view;
        this.startScale = startScale;
        this.endScale = endScale;
        this.startTime = System.currentTimeMillis();
        this.endTime = startTime + 125;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Progress is clamped to 0..1; for example, 50 ms after the start gives 50/125 = 0.4
        // before easing.
        float progress = Math.max(0.0f, Math.min(1.0f, (float) (now - startTime) / (endTime - startTime)));
        float interpolation = interpolator.getInterpolation(progress);
        // A linear blend: an interpolation of 0 gives startScale and an interpolation of 1 gives
        // endScale.
        float scale = (endScale * interpolation) + ((1.0f - interpolation) * startScale);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Reposting stops once the eased value reaches 1, so the last frame sets endScale exactly.
        if (interpolation < 1.0f) {
            handler.postDelayed(this, 16L);
        }
    }
}
