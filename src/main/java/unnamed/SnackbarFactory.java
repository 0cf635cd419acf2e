package unnamed;

import android.view.View;

/** Makes message bars; the same as MotionAnimators.make. */
public final class SnackbarFactory {
    private SnackbarFactory() {}

    public static MessageBar make(View view, int textRes, int duration) {
        return MotionAnimators.make(view, textRes, duration);
    }
}
