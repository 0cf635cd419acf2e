/*
 * Builds a framework alert dialog from the DialogParams an AlertDialogBuilder filled, copying each
 * field at construction and skipping any left null. A list of items takes the content view ahead
 * of a custom view.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/** The dialog an AlertDialogBuilder makes, on the framework's alert dialog. */
public final class AlertDialog2 extends AlertDialog {
    AlertDialog2(DialogParams params) {
        super(params.context);
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        // When both items and a view are set, only the list is shown and the view is ignored.
        if (params.items != null) {
            ListView list = new ListView(params.context);
            list.setAdapter(new ArrayAdapter<>(params.context,
                    android.R.layout.simple_list_item_single_choice, params.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(params.checkedItem, true);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (params.itemListener != null) {
                    // The listener gets this dialog and the tapped row, so a tap on the third row
                    // passes 2; nothing here closes the dialog.
                    params.itemListener.onClick(this, position);
                }
            });
            setView(list);
        } else if (params.view != null) {
            setView(params.view);
        }
        if (params.positiveText != null) {
            setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        setOnDismissListener(params.k);
    }

    /**
     * Returns null when no positive text was given, or before the dialog is shown.
     */
    public Button getPositiveButton() {
        return getButton(BUTTON_POSITIVE);
    }
}
