/*
 * On each layout change, shifts the gallery's zoom helper by 0.001 on both axes and back by the
 * same amount, so its translate runs twice with no net offset.
 */
package unnamed;

import android.view.View;

final class GalleryLayoutListener implements View.OnLayoutChangeListener {
    private final ImagePreviewFragment fragment;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
        int oldRight, int oldBottom) {
        fragment.galleryView.zoomHelper
            .translate(0.001F, 0.001F);
        fragment.galleryView.zoomHelper
            .translate(-0.001F, -0.001F);
    }

    public GalleryLayoutListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }
}
