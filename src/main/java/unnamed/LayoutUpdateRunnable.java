/*
 * Deferred layout step for the image preview: it applies a precomputed zoom scale, then decides
 * whether the scaled image overflows the available height and should be pinned to the top. The
 * height budget starts from the given view height and, outside immersive mode, loses a pixel size
 * resolved from a theme attribute. It then reveals the gallery view, asks the parent to schedule
 * its scroll action when the entry is animated, and passes the entry flag to setLayerAnimated.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.google.android.apps.improv.main.activity.MainActivity;

final class LayoutUpdateRunnable implements Runnable {
    private final ImagePreviewFragment fragment;
    private final float scale;
    private final int viewHeight;
    private final int imageHeight;

    @Override
    public final void run() {
        ImagePreviewFragment fragment = this.fragment;
        float scale = this.scale;
        int viewHeight = this.viewHeight;
        int imageHeight = this.imageHeight;
        fragment.galleryView.zoomHelper
            .setScale(scale);
        MainActivity activity = fragment.getMainActivity();
        // Without a main activity, the scale stays applied but the gallery is never made visible
        // here.
        if (activity == null) {
            return;
        }
        // Outside immersive mode the cached action-bar height is subtracted. It is resolved from
        // the theme once and cached in UiUtil.cachedValue for later runs.
        if (!activity.isImmersive()) {
            int heightCompensation;

            Integer cachedActionBarHeight = UiUtil.cachedValue;
            if (cachedActionBarHeight != null) {
                heightCompensation = cachedActionBarHeight.intValue();
            } else {
                TypedValue lookupTypedValue = new TypedValue();
                Resources.Theme theme = activity.getTheme();
                if (theme
                    .resolveAttribute(16843499, lookupTypedValue, true)) {
                    heightCompensation = TypedValue.complexToDimensionPixelSize(
                        lookupTypedValue.data,
                        activity.getResources().getDisplayMetrics());
                    UiUtil.cachedValue = Integer
                        .valueOf(heightCompensation);
                } else {
                    heightCompensation = 0;
                }
            }
            viewHeight -= heightCompensation;
        }
        // Example: a 2000 px tall image at scale 0.5 displays 1000 px; with viewHeight 1200 minus
        // 112 px of compensation, 1000 does not exceed 1088, so fitToTop is skipped.
        float imageDisplayedHeight = ((float) imageHeight) * scale;
        if (imageDisplayedHeight > ((float) viewHeight)) {
            fragment.galleryView.fitToTop();
        }
        fragment.galleryView.setVisibility(View.VISIBLE);
        if (fragment.animateEntry) {
            ((BaseProjectFragment) fragment.parentFragment).scheduleScrollAction();
        }
        fragment.setLayerAnimated(fragment.galleryView, fragment.animateEntry);
    }

    public LayoutUpdateRunnable(ImagePreviewFragment fragment, float scale, int viewHeight,
        int imageHeight) {
        this.fragment = fragment;
        this.scale = scale;
        this.viewHeight = viewHeight;
        this.imageHeight = imageHeight;
    }
}
