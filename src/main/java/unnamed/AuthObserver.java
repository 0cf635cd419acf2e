/*
 * Handles values passed to c for an authentication activity, in one of two modes fixed by which
 * constructor was used. Mode 0 shows an update-required dialog whose button and dismissal are
 * handled by listeners built from the activity. The activity's dialogShowing flag is shared with
 * those listeners and keeps repeated deliveries from stacking dialogs. Mode 1 treats the value as
 * an AuthState and reports a failure to the activity only for UNAUTHENTICATED.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

final class AuthObserver implements y {
    private final int mode;
    private final AuthenticationActivity activity;

    @Override
    public final void c(Object obj) {
        switch (mode) {
            case 0:
                AuthenticationActivity authenticationActivity = activity;
                Boolean value = (Boolean) obj;
                // getAndSet returns the previous value, so only a delivery that finds the flag
                // false gets past here. Later deliveries return at once until the flag is cleared
                // again.
                if (authenticationActivity.dialogShowing.getAndSet(true)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(authenticationActivity);
                builder.setMessage(R.string.update_required_message).setTitle(R.string.update_required_title).setOnDismissListener(new ResetDialogFlagListener(authenticationActivity)).setPositiveButton(R.string.update_action_label, new OpenStoreListener(authenticationActivity));
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            // Reached for mode 1, the only other value either constructor assigns.
            default:
                AuthenticationActivity observedActivity = activity;
                // Every other state is ignored. A null value also returns here, since null is not
                // UNAUTHENTICATED.
                if (((AuthState) obj) != AuthState.UNAUTHENTICATED) {
                    return;
                }
                Log.e(AuthenticationActivity.TAG, "Received an unauthenticated auth-event. A token refresh failed.");
                observedActivity.showAuthFailure();
                return;
        }
    }

    /**
     * The single-argument form selects mode 0, the update-dialog behaviour.
     */
    public AuthObserver(AuthenticationActivity authenticationActivity) {
        this.mode = 0;
        this.activity = authenticationActivity;
    }

    /**
     * The array argument only tells this overload apart; it selects mode 1, the auth-state
     * behaviour.
     */
    public AuthObserver(AuthenticationActivity authenticationActivity, byte[] bArr) {
        this.mode = 1;
        this.activity = authenticationActivity;
    }
}
