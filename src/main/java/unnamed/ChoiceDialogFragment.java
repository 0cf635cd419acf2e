/*
 * Shows a three-button choice dialog, forwards each button press to a ChoiceDialogListener and
 * then dismisses itself. The caller can assign the listener before show(). If it stays null,
 * onCreate2 takes the parent fragment when that fragment implements the interface. If there is
 * still no listener, onCreateView dismisses at once. onCreateDialog installs a
 * ChoiceDialogShowListener to finish window setup when the dialog appears.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ChoiceDialogFragment extends DialogFragmentBase implements View.OnClickListener {
    /**
     * Public so a caller can set it before show(); an instance recreated by the framework through
     * the no-arg constructor starts with it null.
     */
    public ChoiceDialogListener choiceListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_choice, container);
        if (this.choiceListener == null) {
            dismiss();
            return inflate;
        }
        View findViewById = inflate.findViewById(R.id.primary_action_button);
        findViewById.setOnClickListener(this);
        // The primary button keeps its click listener but is disabled, together with its children,
        // when the listener reports it is not cancelable.
        if (!this.choiceListener.isCancelable()) {
            UiUtil.setEnabledRecursive(findViewById, false);
        }
        View findViewById2 = inflate.findViewById(R.id.leftOptionButton);
        View findViewById3 = inflate.findViewById(R.id.help_action_button);
        // Only one of the help and left-option buttons stays visible, and the other is set to GONE
        // (8). Both report through onOptionSelected.
        if (this.choiceListener.usesPrimaryOption()) {
            findViewById3.setOnClickListener(this);
            findViewById2.setVisibility(8);
        } else {
            findViewById2.setOnClickListener(this);
            findViewById3.setVisibility(8);
        }
        inflate.findViewById(R.id.dismiss_button).setOnClickListener(this);
        return inflate;
    }

    @Override
    public final void onCreate2(Bundle bundle) {
        ActivityFragment activityFragment;
        super.onCreate2(bundle);
        if (this.choiceListener != null || !((activityFragment = this.parentFragment) instanceof ChoiceDialogListener)) {
            return;
        }
        this.choiceListener = (ChoiceDialogListener) activityFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Set before the dialog is shown and cleared in ChoiceDialogShowListener after the activity's
        // system UI visibility is copied.
        dialog.getWindow().setFlags(8, 8);
        dialog.setOnShowListener(new ChoiceDialogShowListener(this, dialog));
        return dialog;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.primary_action_button) {
            this.choiceListener.onPrimaryClicked();
        } else if (id == R.id.leftOptionButton || id == R.id.help_action_button) {
            this.choiceListener.onOptionSelected();
        } else if (id == R.id.dismiss_button) {
            this.choiceListener.onDismissClicked();
        }
        // Dismisses after every handled id, and also after an unrecognised one.
        dismiss();
    }
}
