/*
 * Passes each key event to the owner's accessibility helper, read fresh for each event, and
 * returns the helper's result as the consumed flag.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class KeyListener implements View.OnKeyListener {
	private final AnnotationOverlay owner;

    @Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return this.owner.accessibilityHelper.dispatchKeyEvent(event);
	}

    public KeyListener(AnnotationOverlay owner) {
        this.owner = owner;
	}
}
