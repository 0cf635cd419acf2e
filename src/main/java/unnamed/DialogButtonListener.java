/*
 * Reports a MessageDialogFragment button press to that dialog's target fragment through
 * onActivityResult with request code 4000, the code the dialog registers with setTargetFragment.
 * The one-argument constructor makes a listener that sends RESULT_OK. The byte[] constructor
 * ignores its argument and makes a listener that sends RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Kind 0 is the positive button and kind 1 the negative one; any nonzero value is handled as
     * cancel.
     */
    private final int kind;
    final MessageDialogFragment owner;

    public DialogButtonListener(MessageDialogFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DialogButtonListener(MessageDialogFragment owner, byte[] unused) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ActivityFragment targetFragment = owner.getTargetFragment();
                // If there is no target fragment, the press is dropped.
                if (targetFragment != null) {
                    targetFragment.onActivityResult(4000, Activity.RESULT_OK, null);
                    return;
                }
                return;
            }
            default:
                ActivityFragment targetFragment = owner.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(4000, Activity.RESULT_CANCELED, null);
                    return;
                }
        }
    }
}
