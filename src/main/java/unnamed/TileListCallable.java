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
        BoundsMessage dimensions;
        BoundsMessage dimensions1;
        // Missing dimensions fall back to DEFAULT_INSTANCE instead of failing.
        FloatSize imageSize = new FloatSize(
            ((dimensions = fragment.getFileInfo().bounds) == null ? BoundsMessage.DEFAULT_INSTANCE : dimensions).width,
            ((dimensions1 = fragment.getFileInfo().bounds) == null ? BoundsMessage.DEFAULT_INSTANCE : dimensions1).height);
        AnnotationOverlay renderer = fragment.galleryView.annotationOverlay;
        ImmutableList.Builder builder = ImmutableList2.builder();
        for (InspectLayer item : (List<InspectLayer>) items) {
            Group request = item.inspectLayer;
            float width = item.layerScale;
            // The paints and view size are read again for each item, not captured once before
            // the loop.
            AnnotationPaints viewport = renderer.annotationResources;
            FloatSize viewSize = new FloatSize(renderer.view.getWidth(), renderer.view.getHeight());
            // Unselected layers take the plain outline; first and second picks the focus and hover outlines.
            builder.add(new RectOverlay(request, imageSize, viewSize, width, viewport.outlinePaint, viewport.focusOutlinePaint, viewport.hoverOutlinePaint));
        }
        return builder.build();
    }

    public TileListCallable(ImagePreviewFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
