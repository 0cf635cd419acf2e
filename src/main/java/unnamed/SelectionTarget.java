package unnamed;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * Set on the accounts model while the user adds an account from the sign-in screen: the layout
 * that then continues with the added account, and the callback it continues through.
 */
public final class SelectionTarget {
    public final ExpressSignInLayout layout;
    public final SignInLayoutArgs args;

    public SelectionTarget(ExpressSignInLayout layout, SignInLayoutArgs args) {
        this.layout = layout;
        this.args = args;
    }
}
