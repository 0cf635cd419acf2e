package unnamed;

/** A source of account owners and the accounts model it fills. */
public final class OwnersSource<T> {
    public final LimitedAvailableAccountsModel<T> model;

    public OwnersSource(LimitedAvailableAccountsModel<T> model) {
        this.model = model;
    }
}
