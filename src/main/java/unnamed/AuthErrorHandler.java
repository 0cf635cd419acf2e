/*
 * Handles an authentication error for AuthenticationActivity. A UserRecoverableAuthException has
 * its resolution intent launched with request code 1001, which onActivityResult checks. Any other
 * error, or a failure to start that intent, shows the authentication failure toast.
 */
package unnamed;

import com.google.android.gms.auth.UserRecoverableAuthException;

final class AuthErrorHandler implements Consumer {
    private final AuthenticationActivity activity;

    @Override
    public final void accept(Object p0) {
        AuthenticationActivity activity = this.activity;
        Throwable error = (Throwable) p0;
        if (error instanceof UserRecoverableAuthException) {
            try {
                activity.startActivityForResult(((UserRecoverableAuthException) error).getIntent(), 1001);
            } catch (Exception e) {
                activity.showAuthFailure();
            }
        } else {
            activity.showAuthFailure();
        }
    }

    public AuthErrorHandler(AuthenticationActivity activity) {
        this.activity = activity;
    }
}
