/*
 * Mode 0 makes the view fully opaque and then visible (0), so it does not appear at a leftover
 * alpha. Mode 1 sends accessibility event type 32768 from the view.
 */
package unnamed;

import android.view.View;

public final class ViewRevealTask implements Runnable {
    private final int mode;
    private final View view;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                view.setAlpha(1.0f);
                view.setVisibility(0);
                return;
            default:
                this.view.sendAccessibilityEvent(32768);
                return;
        }
    }

    public ViewRevealTask(View view) {
        this.mode = 0;
        this.view = view;
    }

    public ViewRevealTask(View view, byte[] unused) {
        this.mode = 1;
        this.view = view;
    }
}
