/*
 * Click listener that lets one click through at a time. onClick sets the clicked flag, runs the
 * optional pre-click and on-click actions, then hands an already-completed true future to
 * ClickCallback on the view's main executor.
 */
package unnamed;

import android.view.View;

final class ClickOnceListener implements View.OnClickListener {
  public boolean clicked;
  final ClickConfig config;

  public ClickOnceListener(ClickConfig config) {
    this.config = config;
  }

  public final void finish() {
    Runnable completionAction = this.config.completionAction;
    if (completionAction != null) {
      completionAction.run();
    }
    // The flag is cleared by a task posted to the main thread, so clicks dispatched before that
    // task runs are still ignored.
    ImageUtils.postToMainThread(new ResetFlagTask(this));
  }

  @Override
  public final void onClick(View view) {
    if (!this.clicked) {
      this.clicked = true;
      Runnable preClickAction = this.config.preClickAction;
      if (preClickAction != null) {
        preClickAction.run();
      }
      Runnable onClickAction = this.config.onClickAction;
      if (onClickAction != null) {
        onClickAction.run();
      }
      ImmediateFutures.addCallback(
          ImmediateFutures.immediate(true),
          new ClickCallback(this, view),
          ColorResources.getMainExecutor(view.getContext()));
    }
  }
}
