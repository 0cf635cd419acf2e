/*
 * Each time the dialog reports it has been shown, runs BaseDialogFragment.setDialogWidth with the
 * owning fragment's view and the held dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogWidthShowListener implements DialogInterface.OnShowListener {
  private final BaseDialogFragment owner;
  
  private final Dialog dialog;

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    BaseDialogFragment.setDialogWidth(owner.view, dialog);
  }
  
  public DialogWidthShowListener(BaseDialogFragment outer, Dialog dialog) {
    this.owner = outer;
    this.dialog = dialog;
  }
}
