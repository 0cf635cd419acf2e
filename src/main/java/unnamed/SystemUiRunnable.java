/*
 * Task posted by UiUtil.restoreSystemUi that puts back saved system UI visibility flags on a view
 * and requests a layout so the changed insets take effect.
 */
package unnamed;

import android.view.View;

final class SystemUiRunnable implements Runnable {
  final View view;
  final int visibility;

  public SystemUiRunnable(View view, int visibility) {
    this.view = view;
    this.visibility = visibility;
  }

  @Override public final void run() {
    view.setSystemUiVisibility(visibility);
    view.requestLayout();
  }
}
