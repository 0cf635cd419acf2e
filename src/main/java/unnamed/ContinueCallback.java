package unnamed;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * Continues sign-in with an account: hands it to the spec's continue listener (the sign-in
 * fragment) and then hears whether sign-in went through. Until then the continue button stays off.
 */
public final class ContinueCallback implements SignInLayoutArgs, StateHolder<Boolean> {
    private final ExpressSignInLayout layout;
    private final ExpressSignInSpec spec;

    public ContinueCallback(ExpressSignInLayout layout, ExpressSignInSpec spec) {
        this.layout = layout;
        this.spec = spec;
    }

    @Override
    public final void continueWith(Object account) {
        layout.d.setEnabled(false);
        SignInFragment fragment = spec.onContinueListener.controller;
        fragment.targetAccount = (DeviceOwner) account;
        fragment.signInState = this;
        fragment.startSignIn();
    }

    /** A failed sign-in lets the user pick and continue again. */
    @Override
    public final void set(Boolean signedIn) {
        if (!signedIn) {
            ActivityUtils.runOnMainThread(() -> layout.d.setEnabled(layout.c.accountsModel.getSelectedAccount() != null));
        }
    }
}
