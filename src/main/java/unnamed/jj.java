package unnamed;

import android.view.View;

/** Insets helpers under the short name some fragments use. */
public final class jj {
    private jj() {}

    /** Asks for the window insets to be dispatched to the view again. */
    public static void H(View view) {
        AccessibilityCompat.requestApplyInsets(view);
    }

    public static void J(View view, InsetsListener listener) {
        AccessibilityCompat.setWindowInsetsListener(view, listener);
    }

    public static void J(View view, WindowInsetsHandler listener) {
        AccessibilityCompat.setWindowInsetsListener(view, listener);
    }
}
