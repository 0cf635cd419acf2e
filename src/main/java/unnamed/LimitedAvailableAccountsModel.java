/*
 * An AccountsModel view over an AccountsModelImpl. The selected account, the account list, the
 * loaded state and observer registration all forward to the wrapped model. Observers added here
 * are therefore registered on that model and see its changes.
 */
package unnamed;

import java.util.List;

public final class LimitedAvailableAccountsModel<AccountT> implements AccountsModel<AccountT> {
    /**
     * The wrapped model; every value returned here is its current state.
     */
    public final AccountsModelImpl<AccountT> internalAccountsModel;

    public LimitedAvailableAccountsModel(AccountsModelImpl internalAccountsModel) {
        this.internalAccountsModel = internalAccountsModel;
    }

    // Reads and observers pass through; selecting an account stays with the internal model.
    @Override
    public final AccountT getSelectedAccount() {
        return internalAccountsModel.getSelectedAccount();
    }

    @Override
    public final List<AccountT> getAccounts() {
        return internalAccountsModel.getAccounts();
    }

    @Override
    public final boolean isLoaded() {
        return internalAccountsModel.isLoaded();
    }

    @Override
    public final void addObserver(AdapterUtils observer) {
        internalAccountsModel.addObserver(observer);
    }

    @Override
    public final void removeObserver(AdapterUtils observer) {
        internalAccountsModel.removeObserver(observer);
    }
}
