/*
 * Dialog button listener for NameInputDialogFragment, with two modes chosen by constructor. The
 * one-argument form reports RESULT_CANCELED. The form with the ignored byte[] reports RESULT_OK,
 * with the entered text in an Intent under the extra "EXTRA_NAME". Both send the result to the
 * dialog's target fragment through onActivityResult and do nothing when there is no target.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class NameInputClickListener implements
    DialogInterface.OnClickListener {

  final NameInputDialogFragment dialog;

  private final int action;

  NameInputClickListener(NameInputDialogFragment dialog, byte[] unused) {
    this.action = 1;
    this.dialog = dialog;
  }

  NameInputClickListener(NameInputDialogFragment dialog) {
    this.action = 0;
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int whichButton) {
    switch (action) {
      case 0:
        NameInputDialogFragment namingDialog = this.dialog;
        ActivityFragment targetFragment = namingDialog.getTargetFragment();
        if (targetFragment != null) {
          targetFragment.onActivityResult(
              namingDialog.requestCode, Activity.RESULT_CANCELED, null);
        }
        break;
      default:
        NameInputDialogFragment namingDialog2 = this.dialog;
        ActivityFragment targetFragment2 = namingDialog2.getTargetFragment();
        if (targetFragment2 != null) {
          Intent intent = new Intent();
          // The text is read when the button is pressed, so it includes every edit up to that
          // moment.
          intent.putExtra(
              "EXTRA_NAME",
              namingDialog2.nameInput.getText().toString());
          targetFragment2.onActivityResult(
              namingDialog2.requestCode, Activity.RESULT_OK, intent);
        }
        break;
    }
  }
}
