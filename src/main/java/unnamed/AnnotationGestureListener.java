/*
 * Turns gestures on the owner's view into annotation taps and long presses. Each gesture is
 * offered to the visible layer of each enabled kind, in enabledTypes order, until one layer
 * handles it. A layer is looked up by its kind's priority, and the same priority selects the
 * listener passed along with the event.
 */
package unnamed;

import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

final class AnnotationGestureListener extends GestureDetector.SimpleOnGestureListener {
	final AnnotationOverlay owner;

    public AnnotationGestureListener(final AnnotationOverlay owner) {
        super();
        this.owner = owner;
    }

    private final Size getViewSize() {
        // A zero width or height makes this null, and both gesture handlers then ignore the event.
        if (this.owner.view.getWidth() == 0 || this.owner.view.getHeight() == 0) {
            return null;
        }
        return new Size(this.owner.view.getWidth(), this.owner.view.getHeight());
    }

	@Override
	public final boolean onDown(final MotionEvent event) {
		return true;
	}

	@Override
	public final void onLongPress(final MotionEvent ev) {
        if (this.getViewSize() == null) {
            return;
        }
        for (final ItemKind key : this.owner.enabledTypes) {
            final AnnotationsLayerDrawable d = this.owner.visibleLayers.get(key.priority);
            // The first layer that handles the long press ends the search; unlike a tap, it does
            // not redraw the layer.
            if (d != null && d.dispatchLongPress(this.owner.view, ev.getX(), ev.getY(), ev, this.owner.listeners.get(key.priority))) {
                return;
            }
        }
	}

	@Override
	public final boolean onSingleTapUp(final MotionEvent ev) {
        if (this.getViewSize() == null) {
            return false;
        }
        for (final ItemKind key : this.owner.enabledTypes) {
            final AnnotationsLayerDrawable d = this.owner.visibleLayers.get(key.priority);
            if (d != null && d.dispatchTap(this.owner.view, ev.getX(), ev.getY(), ev,
                    this.owner.listeners.get(key.priority))) {
                // A handled tap redraws that layer before stopping, and later kinds are never
                // asked.
                d.invalidateSelf();
                return true;
            }
        }
        return false;
	}
}
