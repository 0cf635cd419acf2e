/*
 * Sets the header image, found from the fragment view's root, to a resource id; posted by
 * ActionModeCallback, it does nothing once the fragment view or header is gone.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class SetImageResourceTask implements Runnable {
    private final ActionModeCallback owner;

    private final int resId;

    @Override
    public final void run() {
        ActionModeCallback owner = this.owner;
        int resId = this.resId;
        if (owner.fragment.fragmentView != null) {
            ImageView view = owner.fragment.fragmentView.getRootView().findViewById(R.id.header_visual);
            if (view != null) {
                view.setImageResource(resId);
            }
        }
    }

    SetImageResourceTask(ActionModeCallback owner, int resId) {
        this.owner = owner;
        this.resId = resId;
    }
}
