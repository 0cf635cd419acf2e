/*
 * Sets the activity's dialogShowing flag back to false when a dialog is dismissed, so the flag
 * reads false again once that dialog is gone.
 */
package unnamed;

import android.content.DialogInterface;

final class ResetDialogFlagListener implements DialogInterface.OnDismissListener {
    private final AuthenticationActivity activity;

    @Override
    public final void onDismiss(DialogInterface p0) {
        activity.dialogShowing.set(false);
    }

    public ResetDialogFlagListener(AuthenticationActivity activity) {
        this.activity = activity;
    }
}
