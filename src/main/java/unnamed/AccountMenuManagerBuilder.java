/*
 * A mutable holder whose public fields a caller fills one at a time before an AccountMenuManager
 * is made. Every field starts null and stays null until something assigns it, and nothing here
 * checks that all of them are set.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Collects an AccountMenuManager; null means not set yet. */
public final class AccountMenuManagerBuilder<T> {
    public Class<T> accountClass;
    public Context context;
    public AccountLayer<T> accountLayer;
    public VisualElementsLogger visualElementsLogger;
    public VisualElementTracker visualElements;
    public ExecutorService backgroundExecutor;
    public AccountsModelImpl<T> internalAccountsModel;
    public LimitedAvailableAccountsModel<T> limitedAvailableAccountsModel;
    public AvatarImageLoader<T> avatarImageLoader;
    public ExpressSignInEventLogger<T> oneGoogleEventLogger;

    public final void setVisualElements(VisualElementTracker visualElements) {
        this.visualElements = visualElements;
    }

    public final void setBackgroundExecutor(ExecutorService backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * Wraps the executor as an optional value that is absent while the field is still null, so
     * callers can test whether it was set rather than meet a null.
     */
    public final AccountModelTarget<ExecutorService> getBackgroundExecutor() {
        return AccountModelTarget.fromNullable(backgroundExecutor);
    }

    /** The manager's dependencies (account converter, avatar source) come with its account layer. */
    public final AccountLayer<T> dependencies() {
        // Returns the stored layer reference itself, which is null if no layer was ever assigned.
        return accountLayer;
    }
}
