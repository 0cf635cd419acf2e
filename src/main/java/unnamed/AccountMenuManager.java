/*
 * Extends the shared account-picker setup with the two things only the sign-in factory's picker
 * carries: an executor for background work and a visual-elements logger. All other arguments go
 * unchanged to AccountMenuSetup.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/** The account picker's setup as the sign-in factory builds it, with its executor and VE logger. */
public final class AccountMenuManager<T> extends AccountMenuSetup<T> {
    public final ExecutorService backgroundExecutor;
    public final VisualElementsLogger visualElementsLogger;

    public AccountMenuManager(LimitedAvailableAccountsModel<T> accountsModel, AccountsModelImpl<T> internalAccountsModel,
            ExecutorService backgroundExecutor, AvatarImageLoader<T> avatarImageLoader, Class<T> accountClass,
            ExpressSignInEventLogger<T> eventLogger, VisualElementsLogger visualElementsLogger,
            VisualElementTracker visualElements, AccountLayer<T> accountLayer) {
        // The limited-accounts model becomes the read-only model the picker shows, while a pick
        // changes the selection through internalAccountsModel.
        super(accountsModel, internalAccountsModel, avatarImageLoader, accountClass, eventLogger, visualElements,
                accountLayer);
        this.backgroundExecutor = backgroundExecutor;
        this.visualElementsLogger = visualElementsLogger;
    }
}
