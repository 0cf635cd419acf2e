/*
 * Waits until the image view has a drawable, then unregisters itself and draws outline annotations
 * over the layers of each hotspot on the current page. For each hotspot it looks up layers by
 * title in the prototype view's artboard set. It then builds a matrix that scales artboard
 * coordinates to the drawn image and offsets them by the image matrix translation, and maps each
 * layer's rectangle through it. The rounded rectangles go to the current AnnotationOverlay.
 * Afterwards every other overlay in the prototype view drops its hotspot annotations.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.android.apps.improv.main.fragment.prototype.PrototypeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HotspotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PrototypeView prototypeView;
    final ImageView imageView;
    final List hotspots;
    final Artboard artboardData;

    @Override
    public final boolean onPreDraw() {

        // Returning true lets the frame draw; the listener stays registered and tries again on the
        // next pre-draw until a drawable is set.
        if (this.imageView.getDrawable() == null) {
            return true;
        }
        ViewTreeObserver viewTreeObserver = this.imageView.getViewTreeObserver();
        // removeOnPreDrawListener throws on an observer that is no longer alive, so liveness is
        // checked first.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        AnnotationOverlay annotationOverlay = this.prototypeView.getCurrentPage();
        for (Container2 anchor : (List<Container2>)this.hotspots) {
            PrototypeIndex artboards = this.prototypeView.artboardSet;
            Artboard inspectRequest = this.artboardData;
            int width = this.imageView.getWidth();
            int height = this.imageView.getHeight();
            Matrix imageMatrix = this.imageView.getImageMatrix();
            String title = anchor.title;
            List<Layer> list2 = (List<Layer>) artboards.itemsByName.get(title);
            List layers;
            // A title with no entry yields an empty list, so that hotspot gets an empty annotation
            // list.
            if (list2 != null) {
                layers = CollectionUtils.copyOf(list2);
            } else {
                layers = CollectionUtils.of();
            }
            // LinkedHashMap keeps the layers' order, so the annotations come out in layer order.
            Map linkedHashMap = new LinkedHashMap();
            if (!layers.isEmpty()) {
                float[] values = new float[9];
                imageMatrix.getValues(values);
                // values[2] and values[5] are the image matrix's x and y translation, the image's
                // left and top inset inside the view.
                float f = values[2];
                float f2 = values[5];
                Transform bounds = inspectRequest.bounds;
                Matrix matrix = new Matrix();
                // The drawn size is the view size minus the inset on both sides, e.g. width 1080
                // with f 40 gives 1000.
                int i = (int) (width - (f + f));
                int i2 = (int) (height - (f2 + f2));
                float f3 = bounds.width;
                float f4 = i / f3;
                float f5 = bounds.height;
                // The larger ratio becomes a uniform scale: 1000 over an artboard width of 500
                // gives 2.0, so a layer at x 10 maps to 10*2+40 = 60.
                float max = Math.max(f4, i2 / f5);
                matrix.postScale(max, max);
                matrix.postTranslate(f, f2);
                for (Layer layer : (List<Layer>) layers) {
                    Bounds bounds2 = layer.position;
                    // A missing position or origin falls back to the shared default instance
                    // instead of skipping the layer.
                    if (bounds2 == null) {
                        bounds2 = Bounds.DEFAULT_INSTANCE;
                    }
                    Size3 position = bounds2.origin;
                    if (position == null) {
                        position = Size3.DEFAULT_INSTANCE;
                    }
                    // The origin's width and height fields serve as the rectangle's left and top.
                    float f6 = position.width;
                    float f7 = position.height;
                    RectF rectF = new RectF(f6, f7, bounds2.width + f6, bounds2.height + f7);
                    matrix.mapRect(rectF);
                    linkedHashMap.put(layer, rectF);
                }
            }

            ArrayList arrayList = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                Rect rect = new Rect();
                ((RectF) entry.getValue()).roundOut(rect);
                Layer key = (Layer) entry.getKey();
                AnnotationPaints paints = annotationOverlay.annotationResources;
                arrayList.add(new RectAnnotation(key, rect, paints.selectedOutlinePaint,
                        paints.fillPaint));
            }
            annotationOverlay.setLayerAlpha(255);
            annotationOverlay.setAnnotations(arrayList, Layer.class);
        }
        // Once all hotspots are done, layer alpha on the current page is reset and every overlay
        // except currentIndex drops its hotspot annotations.
        annotationOverlay.resetLayersAlpha();
        PrototypeView prototypeView = this.prototypeView;
        for (int i2 = 0; i2 < prototypeView.layerDrawables.length; i2++) {
            if (i2 != prototypeView.currentIndex) {
                prototypeView.layerDrawables[i2].clearAnnotations(ItemKind.PROTOTYPE_HOTSPOT);
            }
        }
        return true;
    }

    public HotspotPreDrawListener(PrototypeView prototypeView, ImageView imageView, List list, Artboard inspectRequest) {
        this.prototypeView = prototypeView;
        this.imageView = imageView;
        this.hotspots = list;
        this.artboardData = inspectRequest;
    }
}
