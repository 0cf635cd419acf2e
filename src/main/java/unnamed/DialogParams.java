package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an AlertDialogBuilder has been given so far. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;
    CharSequence[] items;
    int checkedItem;
    DialogInterface.OnClickListener itemListener;
    /** Told when the dialog is dismissed. */
    public DialogInterface.OnDismissListener k;

    DialogParams(Context context) {
        this.context = context;
    }
}
