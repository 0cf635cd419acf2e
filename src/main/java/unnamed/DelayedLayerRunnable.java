/*
 * BaseSyncFragment.setLayerAnimated posts this with a 500 ms delay. Running it calls that method
 * again without animation, which sets layer type 1 if its conditions still hold.
 */
package unnamed;

import android.view.View;

final class DelayedLayerRunnable implements Runnable {

    public DelayedLayerRunnable(BaseSyncFragment owner, View view) {
        this.owner = owner;

        this.view = view;
    }

    private final BaseSyncFragment owner;
    private final View view;

    @Override
    public final void run() {
        owner.setLayerAnimated(view, false);
    }
}
