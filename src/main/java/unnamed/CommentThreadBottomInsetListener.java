/*
 * Keeps the reply panel above the system window area by setting the root view's bottom margin to
 * the bottom system window inset each time insets are applied; the insets are returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class CommentThreadBottomInsetListener implements ApplyInsetsListener {
  private final CommentThreadFragment fragment;

  CommentThreadBottomInsetListener(CommentThreadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
    ((ViewGroup.MarginLayoutParams) fragment.rootView.getLayoutParams())
        .bottomMargin = insets.getSystemWindowInsetBottom();
    return insets;
  }
}
