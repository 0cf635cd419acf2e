/*
 * Callback contract that a ChoiceDialogFragment uses to set up its buttons and report presses.
 */
package unnamed;

interface ChoiceDialogListener {
    boolean isCancelable();

    void onPrimaryClicked();

    void onDismissClicked();

    boolean usesPrimaryOption();

    void onOptionSelected();
}
