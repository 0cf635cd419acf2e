/*
 * Gives every transition that asks the same epicenter rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class RectEpicenterCallback extends Transition.EpicenterCallback {

    final Rect epicenter;

    /**
     * The rectangle is kept by reference, so later changes to it move the epicenter returned
     * afterwards.
     */
    public RectEpicenterCallback(Rect rect) {
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
