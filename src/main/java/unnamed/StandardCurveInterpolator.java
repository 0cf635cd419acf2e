package unnamed;

import android.view.animation.PathInterpolator;

/** The standard motion curve: quick start, gentle settle. */
public class StandardCurveInterpolator extends PathInterpolator {
    public StandardCurveInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
