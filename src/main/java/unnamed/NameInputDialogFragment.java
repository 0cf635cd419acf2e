/*
 * Builds an alert dialog with one text field for a name. Its title, initial text and button labels
 * come from the arguments that newInstance fills in. The positive button sends the name to the
 * target fragment through NameInputClickListener, and the negative button reports a cancel.
 * onStart enables the positive button only while the field is non-empty and then binds the button
 * to the field's text.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Dialog fragment for entering a name.
 */
public final class NameInputDialogFragment extends DialogFragmentBase {

  public EditText nameInput;

  private View dialogView;

  public static NameInputDialogFragment newInstance(String title, Resources res) {
    String saveButton = res.getString(R.string.save);
    String cancelButton = res.getString(android.R.string.cancel);

    NameInputDialogFragment dialogFragment = new NameInputDialogFragment();
    Bundle args = new Bundle();
    args.putString("TITLE", title);
    // The field starts empty, so save is disabled until the user types.
    args.putString("NAME", "");
    args.putString("POSITIVE_BUTTON", saveButton);
    args.putString("NEGATIVE_BUTTON", cancelButton);
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.name_edit_layout, null);
    nameInput = (EditText) dialogView.findViewById(R.id.input_name);

    // Falls back to empty when the arguments have no NAME.
    String name = this.arguments.getString("NAME", "");
    nameInput.setText(name);
    // With everything selected, typing replaces a preset name at once.
    nameInput.selectAll();

    AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
    builder.setTitle(this.arguments.getString("TITLE"));
    builder.setView(dialogView);
    // The save label falls back to the resource string when the argument is missing.
    String saveButton = this.arguments.getString("POSITIVE_BUTTON", getString(R.string.save));
    builder.setPositiveButton(saveButton, new NameInputClickListener(this, null));
    String cancelButton = this.arguments.getString("NEGATIVE_BUTTON");
    // The cancel button is left out when NEGATIVE_BUTTON is absent; newInstance always sets it.
    if (cancelButton != null) {
      builder.setNegativeButton(cancelButton, new NameInputClickListener(this));
    }
    AlertDialog2 dialog = builder.create();

    // Touching outside does not close the dialog.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    AlertDialog2 d2 = (AlertDialog2) this.dialog;
    Button button = d2.getPositiveButton();
    // Sets the initial enabled state from the current text before bindTextToViews keeps it in
    // step.
    button.setEnabled(nameInput.getText().length() > 0);
    UiUtil.bindTextToViews(nameInput, button);
  }
}
