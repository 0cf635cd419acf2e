package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * A tap on the selected account: opens or closes the list of the other accounts where switching
 * is allowed and there are others; otherwise continues with the selected account.
 */
public final class SelectedAccountClickListener implements View.OnClickListener {
    private final ExpressSignInLayout layout;
    private final VisualElementTracker tracker;
    private final AccountMenuSetup accountConfig;
    private final ContinueCallback continueCallback;

    public SelectedAccountClickListener(ExpressSignInLayout layout, VisualElementTracker tracker,
            AccountMenuSetup accountConfig, ContinueCallback continueCallback) {
        this.layout = layout;
        this.tracker = tracker;
        this.accountConfig = accountConfig;
        this.continueCallback = continueCallback;
    }

    @Override
    public final void onClick(View view) {
        tracker.logInteraction(Interactions.tap(), view);
        if (layout.b && accountConfig.accountsModel.getAccounts().size() > 1) {
            layout.setExpanded(!layout.expanded);
            return;
        }
        Object account = accountConfig.accountsModel.getSelectedAccount();
        if (account != null) {
            continueCallback.continueWith(account);
        }
    }
}
