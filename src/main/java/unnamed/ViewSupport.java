/*
 * Gives the account views these view helpers under a name of their own; each method passes its
 * arguments unchanged to the AccessibilityCompat method of the same name and returns that method's
 * result.
 */
package unnamed;

import android.view.View;

/** View helpers under the name the account views use. */
public final class ViewSupport {
    /**
     * There are no instances; every member is static.
     */
    private ViewSupport() {}

    public static boolean isAttachedToWindow(View view) {
        return AccessibilityCompat.isAttachedToWindow(view);
    }

    public static void requestApplyInsets(View view) {
        AccessibilityCompat.requestApplyInsets(view);
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        AccessibilityCompat.setPaddingRelative(view, start, top, end, bottom);
    }

    public static int getPaddingStart(View view) {
        return AccessibilityCompat.getPaddingStart(view);
    }

    public static int getPaddingEnd(View view) {
        return AccessibilityCompat.getPaddingEnd(view);
    }
}
