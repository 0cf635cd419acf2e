/*
 * Reacts to sign-in errors. A UserRecoverableAuthException launches its resolution intent for a
 * result with request code 1001. Any other error, or a failure to launch that intent, schedules a
 * sign-in retry.
 */
package unnamed;

import com.google.android.gms.auth.UserRecoverableAuthException;

final class SignInErrorHandler implements ErrorHandler {
  private final SignInFragment controller;

  SignInErrorHandler(SignInFragment controller) {
    this.controller = controller;
  }

  @Override
  public void onError(Object throwable) {
    SignInFragment controller = this.controller;
    Throwable error = (Throwable) throwable;
    if (error instanceof UserRecoverableAuthException) {
      // Any throwable from startActivityForResult falls back to a retry instead of propagating.
      try {
        controller.startActivityForResult(
            ((UserRecoverableAuthException) error).getIntent(),
            1001);
      } catch (Throwable throwable1) {
        controller.scheduleSignInRetry();
      }
    } else {
      controller.scheduleSignInRetry();
    }
  }
}
