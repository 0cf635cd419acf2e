/*
 * Shows a confirmation AlertDialog whose message and positive label are chosen by resource ID, and
 * reports the answer to its target fragment through two DialogButtonListener instances.
 * newInstance sets both IDs and the target with request code 4000. onSaveInstanceState stores the
 * IDs so that a recreated dialog reads them back in onCreateDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Confirmation dialog whose answer goes to its target fragment. It injects nothing (the injector
 * maps bind no MessageDialogFragment), so it extends the plain dialog base, as the other
 * confirmation dialogs do.
 */
public final class MessageDialogFragment extends DialogFragmentBase {

    /**
     * These IDs live only in fields, so they survive recreation through the saved-state bundle
     * rather than through fragment arguments.
     */
    private int messageRes;
    private int positiveButtonRes;

    public static MessageDialogFragment newInstance(int message, ActivityFragment targetFragment) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        messageDialogFragment.messageRes = message;
        // newInstance always uses the confirm label; any other label can only arrive through
        // restored state.
        messageDialogFragment.positiveButtonRes = R.string.confirm_button;
        messageDialogFragment.setTargetFragment(targetFragment, 4000);
        return messageDialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the fields start at zero, so the IDs come back from the bundle; the
        // fallback values apply only when a key is missing.
        if (savedInstanceState != null) {
            this.messageRes = savedInstanceState.getInt(
                    "com.google.android.apps.improv.key.KEY_MESSAGE_RES",
                    android.R.string.dialog_alert_title);
            this.positiveButtonRes = savedInstanceState.getInt(
                    "com.google.android.apps.improv.key.KEY_POSITIVE_BUTTON_RES",
                    android.R.string.ok);
        }

        // The positive button sends RESULT_OK and cancel sends RESULT_CANCELED to the target's
        // onActivityResult.
        return new AlertDialog.Builder(getActivity()).setMessage(this.messageRes)
                .setPositiveButton(this.positiveButtonRes,
                        new DialogButtonListener(this))
                .setNegativeButton(android.R.string.cancel,
                        new DialogButtonListener(this, null))
                .create();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("com.google.android.apps.improv.key.KEY_MESSAGE_RES", this.messageRes);
        outState.putInt("com.google.android.apps.improv.key.KEY_POSITIVE_BUTTON_RES",
                this.positiveButtonRes);
    }

}
