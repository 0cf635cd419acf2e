/*
 * When the dialog appears, copies the host activity's system UI visibility onto the dialog window,
 * then clears window flag 8, which ItemPickerDialogFragment sets before showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog shownDialog = this.dialog;
        HostActivity activity = ActivityUtils.findActivity(shownDialog.getContext());
        // With no activity found, only the flag clearing below runs.
        if(activity != null) {
            shownDialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        }

        this.dialog.getWindow().clearFlags(8);
    }

    public DialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
