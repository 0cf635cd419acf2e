/*
 * Insets handler, shared as one stateless INSTANCE, that rebuilds the window insets from the
 * display cutout's safe side insets and the system top inset.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;

final class CutoutInsetsListener implements OnApplyWindowInsetsListener {
    static final OnApplyWindowInsetsListener INSTANCE = new CutoutInsetsListener();

    private CutoutInsetsListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        CutoutCompat cutout = windowInsets.getDisplayCutout();
        // Example on API 28+ with a 90px left cutout, no right cutout and a 63px top inset: the
        // result is (90, 63, 0, 0). Below API 28, or without a cutout, both sides are 0; the
        // bottom is 0 in every case.
        InsetsBuilder builder = new InsetsBuilder();
        // Keeps only the cutout's side insets and the top inset.
        builder.setSystemWindowInsets(InsetValues.of(
                cutout != null && Build.VERSION.SDK_INT >= 28 ? ((DisplayCutout) cutout.cutout).getSafeInsetLeft() : 0,
                windowInsets.getSystemWindowInsetTop(),
                cutout != null && Build.VERSION.SDK_INT >= 28 ? ((DisplayCutout) cutout.cutout).getSafeInsetRight() : 0,
                0));
        return builder.build();
    }
}
