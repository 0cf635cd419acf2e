/*
 * Clears authInProgress when an authenticate request ends, so the next authenticate call can
 * proceed.
 */
package unnamed;

final class ResetAuthFlagAction implements Action {
    private final AuthenticationActivity activity;

    @Override
    public final void run() {
        activity.authInProgress.set(false);
    }

    public ResetAuthFlagAction(AuthenticationActivity activity) {
        this.activity = activity;
    }
}
