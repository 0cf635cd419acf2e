package unnamed;

/**
 * What the account pickers share: the accounts model they show (read-only) and the internal one
 * through which a pick changes the selection, the avatar loader, the account class, the event
 * logger, the visual-element tracker and the account layer.
 */
public class AccountMenuSetup<T> {
    public final AccountsModel<T> accountsModel;
    public final AccountsModelImpl<T> internalAccountsModel;
    public final AvatarImageLoader<T> particleSource;
    public final Class<T> accountClass;
    public final ExpressSignInEventLogger<T> eventLogger;
    public final VisualElementTracker tracker;
    public final AccountLayer<T> accountSettings;

    public AccountMenuSetup(AccountsModel<T> accountsModel, AccountsModelImpl<T> internalAccountsModel,
            AvatarImageLoader<T> particleSource, Class<T> accountClass, ExpressSignInEventLogger<T> eventLogger,
            VisualElementTracker tracker, AccountLayer<T> accountSettings) {
        this.accountsModel = accountsModel;
        this.internalAccountsModel = internalAccountsModel;
        this.particleSource = particleSource;
        this.accountClass = accountClass;
        this.eventLogger = eventLogger;
        this.tracker = tracker;
        this.accountSettings = accountSettings;
    }
}
