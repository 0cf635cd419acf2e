package unnamed;

/**
 * A window's insets as a view's insets listener sees them: the system bars' sizes on each side
 * and the display cutout.
 */
public class InsetsSnapshot {
    final android.view.WindowInsets insets;

    InsetsSnapshot(android.view.WindowInsets insets) {
        this.insets = insets;
    }

    public final int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public final int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public final int getTopInset() {
        return getSystemWindowInsetTop();
    }

    public final int getBottomInset() {
        return getSystemWindowInsetBottom();
    }

    /** The display cutout, or null on a display without one. */
    public final CutoutCompat getDisplayCutout() {
        Object cutout = insets.getDisplayCutout();
        return cutout == null ? null : new CutoutCompat(cutout);
    }
}
