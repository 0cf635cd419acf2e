/*
 * Runnable whose constructor chooses the mode. The one-argument form shows the PrototypeView's
 * current artboard again with no animations and mode 1. The form with a byte[] toggles visibility
 * and resets layer alpha on the overlays.
 */
package unnamed;

import com.google.android.apps.improv.main.fragment.prototype.PrototypeView;

public final class PrototypeTask implements Runnable {
    private final int taskType;
    private final PrototypeView prototypeView;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                PrototypeView view = this.prototypeView;
                view.showArtboardInternal(view.artboard, null, null, 1);
                return;
            default:
                AnnotationOverlay[] annotationOverlays = this.prototypeView.layerDrawables;
                int length = annotationOverlays.length;
                // Handles overlays 0 and 1 only, so the array must hold at least two.
                for (int i = 0; i < 2; i++) {
                    AnnotationOverlay annotationOverlay = annotationOverlays[i];
                    annotationOverlay.toggleVisibility();
                    annotationOverlay.resetLayersAlpha();
                }
                return;
        }
    }

    public PrototypeTask(PrototypeView prototypeView) {
        this.taskType = 0;
        this.prototypeView = prototypeView;
    }

    /**
     * The byte[] argument only selects this constructor; its value is never read.
     */
    public PrototypeTask(PrototypeView prototypeView, byte[] marker) {
        this.taskType = 1;
        this.prototypeView = prototypeView;
    }
}
