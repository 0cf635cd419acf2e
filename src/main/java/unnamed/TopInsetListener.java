/*
 * Insets listener that sets a view's top margin to the top inset, or to 0 while the activity is
 * immersive, and passes the insets on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class TopInsetListener implements InsetsListener {
    private final FilesViewerFragment owner;
    private final View view;

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        ActivityFragment fragment = this.owner;
        View target = this.view;
        ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).topMargin = fragment.requireActivity().isImmersive() ? 0 : insets.getTopInset();
        return insets;
    }

    public TopInsetListener(FilesViewerFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
