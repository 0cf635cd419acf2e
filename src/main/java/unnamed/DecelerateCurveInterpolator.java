package unnamed;

import android.view.animation.PathInterpolator;

/** The decelerate motion curve: full speed at once, easing into the end. */
public final class DecelerateCurveInterpolator extends PathInterpolator {
    public DecelerateCurveInterpolator() {
        super(0f, 0f, 0.2f, 1f);
    }
}
