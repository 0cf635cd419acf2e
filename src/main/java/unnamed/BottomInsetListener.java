package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the bottom window inset as the bottom margin of the comments fragment's root view.
 */
final class BottomInsetListener implements InsetsListener {
  
  private final CommentsFragment fragment;
  
  public BottomInsetListener(CommentsFragment fragment) {
    this.fragment = fragment;
  }
  
  /**
   * The root view's layout params must be MarginLayoutParams. They are changed in place.
   */
  @Override
  public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
    ((ViewGroup.MarginLayoutParams) fragment.rootView.getLayoutParams()).bottomMargin =
        insets.getBottomInset();
    return insets;
  }
}
