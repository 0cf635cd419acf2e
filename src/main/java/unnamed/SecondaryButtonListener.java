package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * The secondary button: adds another account to the device through the account layer's action.
 * An account that then appears alone is continued with at once (see OwnersLoadCallback).
 */
public final class SecondaryButtonListener implements View.OnClickListener {
    private final ExpressSignInLayout layout;
    private final VisualElementTracker tracker;
    private final ExpressSignInSpec spec;
    private final AccountMenuSetup accountConfig;

    public SecondaryButtonListener(ExpressSignInLayout layout, VisualElementTracker tracker, ExpressSignInSpec spec,
            AccountMenuSetup accountConfig) {
        this.layout = layout;
        this.tracker = tracker;
        this.spec = spec;
        this.accountConfig = accountConfig;
    }

    @Override
    public final void onClick(View view) {
        tracker.logInteraction(Interactions.tap(), view);
        accountConfig.internalAccountsModel.selectionTarget = new SelectionTarget(layout, new ContinueCallback(layout, spec));
        accountConfig.accountSettings.onAddAccount.onClick(view);
    }
}
