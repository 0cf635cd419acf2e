/*
 * Each setter writes into one shared DialogParams and returns the builder so calls chain. Nothing
 * reaches a dialog until create hands the params to AlertDialog2. The resource-id overloads
 * resolve text through the constructor's context and pass it on to the CharSequence forms. show
 * creates the dialog and displays it in one step.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Collects a dialog's title, message, view, list and buttons, then makes the dialog. */
public final class AlertDialogBuilder {
    public final DialogParams params;
    /** The same params under their short name. */
    public final DialogParams a;

    public AlertDialogBuilder(Context context) {
        params = new DialogParams(context);
        // Both fields point to one object, so a change through either is seen through the other.
        a = params;
    }

    public AlertDialogBuilder setTitle(int titleRes) {
        return setTitle(params.context.getText(titleRes));
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textRes), listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textRes), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    /** A list of choices, one checked; a tap tells the listener the chosen index. */
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener) {
        // Setting items means any view from setView is not shown, since AlertDialog2 uses the list
        // first.
        params.items = items;
        params.checkedItem = checkedItem;
        params.itemListener = listener;
        return this;
    }

    /**
     * Each call builds a new dialog from the params as they stand, and later setter calls leave
     * dialogs already made unchanged.
     */
    public AlertDialog2 create() {
        return new AlertDialog2(params);
    }

    /**
     * The result is typed as a plain Dialog, so a caller needing getPositiveButton calls create
     * and show itself.
     */
    public Dialog show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
