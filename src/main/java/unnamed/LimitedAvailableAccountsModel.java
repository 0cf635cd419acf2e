package unnamed;

/**
 * Gives limited access to the internal accounts model.
 */
public final class LimitedAvailableAccountsModel<AccountT> implements AccountsModel<AccountT> {
    public final AccountsModelImpl<AccountT> internalAccountsModel;

    public LimitedAvailableAccountsModel(AccountsModelImpl internalAccountsModel) {
        this.internalAccountsModel = internalAccountsModel;
    }

}
