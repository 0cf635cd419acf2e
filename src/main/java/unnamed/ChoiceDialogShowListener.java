/*
 * Finishes a ChoiceDialogFragment's window setup when its dialog is shown. It installs the cutout
 * insets handler on the root of the fragment's view, copies the host activity's system UI
 * visibility onto the dialog's decor view, then clears the window flag set in onCreateDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class ChoiceDialogShowListener implements DialogInterface.OnShowListener {
    private final ChoiceDialogFragment owner;
    private final Dialog dialog;

    public ChoiceDialogShowListener(ChoiceDialogFragment choiceDialogFragment, Dialog dialog) {
        this.owner = choiceDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ActivityFragment activityFragment = this.owner;
        Dialog dialog = this.dialog;
        View view = activityFragment.fragmentView;
        // Skipped when the fragment has no view.
        if (view != null) {
            AccessibilityCompat.setOnApplyWindowInsetsListener(view.getRootView(), CutoutInsetsListener.INSTANCE);
        }
        HostActivity activity = ActivityUtils.findActivity(dialog.getContext());
        if (activity != null) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        }
        // Done last, so the flag comes off only after the decor view already carries the
        // activity's system UI visibility.
        dialog.getWindow().clearFlags(8);
    }
}
