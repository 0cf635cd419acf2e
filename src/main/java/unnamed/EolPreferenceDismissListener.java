/*
 * When the dialog is dismissed, saves whether it should appear again. The key is
 * key.gallery.show_eol_90 for EOL_UNDER_90_DAYS and key.gallery.show_eol_30 for any other tier.
 * The value is the inverse of the checkbox, so a checked box turns the dialog off.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.google.android.apps.improv.main.activity.MainActivity;

public final class EolPreferenceDismissListener implements DialogInterface.OnDismissListener {
    private final MainActivity activity;
    private final EolLevel eolTier;
    private final CheckBox checkBox;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity activity = this.activity;
        EolLevel tier = this.eolTier;
        CheckBox selected = this.checkBox;
        activity.prefs.edit().putBoolean((tier == EolLevel.EOL_UNDER_90_DAYS) ? "key.gallery.show_eol_90" : "key.gallery.show_eol_30", !selected.isChecked()).apply();
    }

    public EolPreferenceDismissListener(MainActivity activity, EolLevel eolTier, CheckBox selected) {
        this.activity = activity;
        this.eolTier = eolTier;
        this.checkBox = selected;
    }
}
