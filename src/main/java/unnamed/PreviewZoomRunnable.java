package unnamed;

import android.view.View;

import com.google.android.apps.improv.main.widget.GalleryImageView;

/**
 * Shows the preview once it is laid out (it was only made invisible for the layout) and zooms it
 * to scale around (left, top), animated.
 */
final class PreviewZoomRunnable implements Runnable {
    private final ImagePreviewFragment fragment;
    private final float scale;
    private final int top;
    private final int left;

    PreviewZoomRunnable(ImagePreviewFragment fragment, float scale, int top, int left) {
        this.fragment = fragment;
        this.scale = scale;
        this.top = top;
        this.left = left;
    }

    @Override
    public final void run() {
        GalleryImageView view = fragment.galleryView;
        view.setVisibility(View.VISIBLE);
        view.zoomHelper.setScale(scale, left, top, true);
    }
}
