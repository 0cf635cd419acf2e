/*
 * Forwards every hover event to the owner's current accessibility helper and reports the helper's
 * result as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class HoverListener implements View.OnHoverListener {
    private final AnnotationOverlay owner;

    @Override
	public final boolean onHover(View v, MotionEvent event) {
        return this.owner.accessibilityHelper.dispatchHoverEvent(event);
    }

    public HoverListener(AnnotationOverlay owner) {
        this.owner = owner;
	}
}
