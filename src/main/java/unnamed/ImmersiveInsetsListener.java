/*
 * Insets handler that sets a header's top margin to the system top inset, or to 0 while the
 * activity reports isImmersive(). It returns the insets unchanged, so other views still receive
 * them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class ImmersiveInsetsListener implements OnApplyWindowInsetsListener {
    private final PrototypeFragment fragment;
    private final View header;

    public ImmersiveInsetsListener(PrototypeFragment prototypeFragment, View view) {
        this.fragment = prototypeFragment;
        this.header = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ActivityFragment activityFragment = this.fragment;
        View view2 = this.header;
        ((ViewGroup.MarginLayoutParams) view2.getLayoutParams()).topMargin = activityFragment.getActivity().isImmersive() ? 0 : windowInsets.getSystemWindowInsetTop();
        return windowInsets;
    }
}
