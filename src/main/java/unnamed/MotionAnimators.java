package unnamed;

import android.view.View;

/** Makes and shows message bars (see SnackbarHandle for the durations). */
public final class MotionAnimators {
    private MotionAnimators() {}

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(view, text, duration);
    }

    public static MessageBar make(View view, int textRes, int duration) {
        return make(view, view.getResources().getText(textRes), duration);
    }

    public static SnackbarWrapper makeSnackbar(View view, CharSequence text, int duration) {
        return new SnackbarWrapper(view, text, duration);
    }

    public static void showSnackbar(View view, int textRes, int duration) {
        make(view, textRes, duration).show();
    }
}
