/*
 * Completion callback for a ClickOnceListener: on a true result it runs the configured click
 * listener, and on success or failure alike it calls finish to re-arm the owner.
 */
package unnamed;

import android.view.View;

final class ClickCallback implements FutureCallback {
  final ClickOnceListener owner;
  final View view;

  public ClickCallback(ClickOnceListener owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final void onSuccess(Object result) {
    if ((Boolean) result) {
      owner.config.clickListener.onClick(view);
    }
    owner.finish();
  }

  @Override
  public final void onFailure(Throwable t) {
    owner.finish();
  }
}
