/*
 * Wraps another annotation listener so that a tap or long press it handles also makes the owner's
 * view send accessibility event 65536. Unhandled gestures send nothing, and the delegate's result
 * is returned unchanged either way.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

final class AccessibilityTouchHandler implements AnnotationListener {
	/**
	 * Read on each handled gesture to reach the view that sends the event.
	 */
	final AnnotationOverlay owner;
    private final AnnotationListener delegate;

    @Override
	public final boolean onTap(final Context context, final MotionEvent event, final Annotatable<?> annotatable) {
        final boolean handled = this.delegate.onTap(context, event, annotatable);
        if (handled) {
            this.owner.view.sendAccessibilityEvent(65536);
        }
        return handled;
	}

    @Override
	public final boolean onLongPress(final Context context, final MotionEvent event, final Annotatable<?> annotatable) {
        final boolean handled = this.delegate.onLongPress(context, event, annotatable);
        if (handled) {
            this.owner.view.sendAccessibilityEvent(65536);
        }
        return handled;
	}

    public AccessibilityTouchHandler(final AnnotationOverlay owner, final AnnotationListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
	}
}
