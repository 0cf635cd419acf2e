// Stand-in for Google Play services' availability check (GoogleApiAvailability): the services
// count as present and current, so the check answers 0 (success); other codes get a plain dialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class PlayServicesChecker {
    public int checkAvailability(Context context, int minVersion) {
        return 0;
    }

    /** Null for a code the user cannot resolve. */
    public final Dialog getErrorDialog(Activity activity, int code, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (!ErrorResolution.isResolvable(code)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is unavailable (" + code + ").")
                .setOnCancelListener(cancelListener)
                .create();
    }
}
