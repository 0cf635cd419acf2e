/*
 * Button listener that runs the stored action and then dismisses the dialog whatever button id was
 * pressed; if the action throws, the dialog stays open.
 */
package unnamed;

import android.content.DialogInterface;

final class RunnableClickListener implements DialogInterface.OnClickListener {
  private final Runnable action;

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    action.run();
    dialog.dismiss();
  }

  public RunnableClickListener(Runnable action) {
    this.action = action;
  }
}
