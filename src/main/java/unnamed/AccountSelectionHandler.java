package unnamed;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/** A tap on an account of the list selects it and closes the list. */
public final class AccountSelectionHandler<T> implements AccountItemHandler<T> {
    private final ExpressSignInLayout layout;
    private final AccountMenuSetup<T> accountConfig;

    public AccountSelectionHandler(ExpressSignInLayout layout, AccountMenuSetup<T> accountConfig) {
        this.layout = layout;
        this.accountConfig = accountConfig;
    }

    @Override
    public final void onAccountSelected(T account) {
        accountConfig.internalAccountsModel.setSelectedAccount(account);
        layout.setExpanded(false);
    }
}
