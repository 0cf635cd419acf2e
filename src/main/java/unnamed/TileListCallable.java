package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

final class TileListCallable implements Callable {
    private final ImagePreviewFragment fragment;
    private final List items;

    @Override
    public final Object call() {
        ImagePreviewFragment fragment = this.fragment;
        List items = this.items;
        ImageDimensions dimensions;
        ImageDimensions dimensions1;
        // Missing dimensions fall back to DEFAULT_INSTANCE instead of failing.
        FloatSize imageSize = new FloatSize(
            ((dimensions = fragment.getFileInfo().dimensions) == null ? ImageDimensions.DEFAULT_INSTANCE : dimensions).width,
            ((dimensions1 = fragment.getFileInfo().dimensions) == null ? ImageDimensions.DEFAULT_INSTANCE : dimensions1).height);
        ImageRenderer renderer = fragment.galleryView.renderer;
        ListBuilder builder = ItemList.builder();
        for (LayerItem item : (List<LayerItem>) items) {
            ContentRequest request = item.request;
            float width = item.width;
            // The viewport and bitmap size are read again for each item, not captured once before
            // the loop.
            ViewportState viewport = renderer.viewport;
            FloatSize viewSize = new FloatSize(renderer.bitmap.getWidth(), renderer.bitmap.getHeight());
            builder.add(new LayerTile(request, imageSize, viewSize, width, viewport.scale, viewport.offsetX, viewport.offsetY));
        }
        return builder.build();
    }

    public TileListCallable(ImagePreviewFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
