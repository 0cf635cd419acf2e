/*
 * Sign-in screen whose scheduler action continues into upload handling in place of the base
 * RetryListener.
 */
package unnamed;

public final class UploadFragment extends SignInFragment {
    @Override
    public final Action getScheduler() {
        return new UploadAfterSignInAction(this);
    }
}
