/*
 * Registered by BaseSyncFragment.setLayerAnimated. When the overlay transition starts, the view's
 * layer type is set to 1.
 */
package unnamed;

import android.view.View;

final class LayerTypeListener extends TransitionAdapter {

    public LayerTypeListener(View view) {
        super();
        this.view = view;
    }

    final View view;

    @Override
    public final void onTransitionStart(Transition2 transition) {
        view.setLayerType(1, null);
    }
}
