package unnamed;

/** What an AccountsModelUpdater is built from: the model to fill and the store its accounts come from. */
public final class UpdaterBuilder {
    public LimitedAvailableAccountsModel<DeviceOwner> accountsModel;
    public SessionStore accountSource;
}
