/*
 * Handles taps on the continue button by logging the tap and then, when an account is selected,
 * starting sign-in through a new ContinueCallback.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/** The continue button: continues sign-in with the selected account. */
public final class ContinueClickListener implements View.OnClickListener {
    private final ExpressSignInLayout layout;
    private final VisualElementTracker tracker;
    private final ExpressSignInSpec spec;

    public ContinueClickListener(ExpressSignInLayout layout, VisualElementTracker tracker, ExpressSignInSpec spec) {
        this.layout = layout;
        this.tracker = tracker;
        this.spec = spec;
    }

    @Override
    public final void onClick(View view) {
        // The tap is logged before the check, so taps with nothing selected are recorded too.
        tracker.logInteraction(Interactions.tap(), view);
        Object account = layout.c.accountsModel.getSelectedAccount();
        // With no selection the tap does nothing more, and the button stays as it was.
        if (account != null) {
            new ContinueCallback(layout, spec).continueWith(account);
        }
    }
}
