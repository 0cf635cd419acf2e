/*
 * Serves account lists, single accounts and account bitmaps as futures, and tells registered
 * SessionListeners when accounts change. Account queries go through AccountCoordinator, and
 * bitmaps go through BitmapLoader with a scoped or unscoped FetchStrategy. The listeners list,
 * guarded by its own monitor, decides when the Registration is active. The first addListener
 * registers it and attaches every current account, and removing the last listener unregisters it.
 * Account updates arrive through AccountsUpdateListener, which calls notifyListeners and then
 * attachAccount for each account.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class AccountCacheProvider implements SessionStore {
    /**
     * A single holder that attachAccount registers with every account's OwnerDataSource, so the
     * same object is unregistered and registered again on each attach.
     */
    private final ProviderHolder listenerHolder;
    private final List<SessionListener> listeners;
    private final AccountManager accountManager;
    private final AccountSource accountSource;
    private final Registration registration;
    private final AccountCoordinator cacheCoordinator;
    private final BitmapLoader bitmapLoader;

    @Override
    public final ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts() {
        return cacheCoordinator.getAccounts(ResultConverter.BYTE_CUBE_NULL);
    }

    @Override
    public final ListenableFuture<ImmutableItemList<AccountInfo>> getAllAccounts() {
        return cacheCoordinator.getAccounts(ResultConverter.CHAR_CUBE_NULL);
    }

    @Override
    public final ListenableFuture<AccountInfo> getAccount(String name) {
        AccountCoordinator cacheCoordinator = this.cacheCoordinator;
        // Resolves to null when no account from AccountSource matches name; otherwise
        // AccountLookup builds the AccountInfo for the first match.
        return FutureUtils.transformAsync(cacheCoordinator.accountSource.getAccounts(),
                new AccountLookup(cacheCoordinator, name), DirectExecutor.INSTANCE);
    }

    @Override
    public final void addListener(SessionListener listener) {
        synchronized (listeners) {
            // The first listener starts watching for account changes.
            if (listeners.isEmpty()) {
                registration.register();
                // Each loaded account is attached once the list arrives, on the thread that
                // completes the accounts future.
                FutureUtils.addCallback(accountSource.getAccounts(),
                        new AccountsLoadedCallback(this), DirectExecutor.INSTANCE);
            }
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(SessionListener listener) {
        synchronized (listeners) {
            // The early return on an empty list keeps unregister from running without a matching
            // register. Removing an unknown listener from a non-empty list leaves the registration
            // active.
            if (listeners.isEmpty()) {
                return;
            }
            // ArrayList.remove drops only the first occurrence, so a listener added twice needs
            // two removals before unregistering can happen.
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                registration.unregister();
            }
        }
    }

    @Override
    public final ListenableFuture<Bitmap> loadUnscopedBitmap(String name, int index) {
        return bitmapLoader.loadBitmap(FetchStrategy.unscopedFetcher, name, index);
    }

    @Override
    public final ListenableFuture<Bitmap> loadScopedBitmap(String name, int index) {
        return bitmapLoader.loadBitmap(FetchStrategy.scopedFetcher, name, index);
    }

    /**
     * The optional's value is unwrapped on the completing thread.
     */
    public static <T> ListenableFuture<T> unwrap(ListenableFuture<AccountModelTarget<T>> future) {
        // The scoped FetchStrategy calls this to turn the AccountModelTarget future from
        // openStreamResult into a plain future.
        return FutureUtils.transform(future,
                ResultConverter.SHORT_CUBE_NULL, DirectExecutor.INSTANCE);
    }

    public AccountCacheProvider(Context context, AccountManager accountManager,
                                AccountSource accountSource,
                                RegistrationFactory registrationFactory) {
        this.listenerHolder = new ProviderHolder(this);
        this.listeners = new ArrayList<>();
        // getClass() here only makes a null context or accountManager throw NullPointerException
        // during construction.
        context.getClass();
        accountManager.getClass();
        this.accountManager = accountManager;
        this.accountSource = accountSource;
        // The registration is built now but is not registered until the first listener arrives.
        this.registration =
                registrationFactory.createRegistration(context, accountSource, new AccountsUpdateListener(this));
        this.cacheCoordinator =
                new AccountCoordinator(accountManager, accountSource);
        this.bitmapLoader = new BitmapLoader(accountManager);
    }

    public final void notifyListeners() {
        // Listeners are called while the lock is held, so onAccountsChanged must not add or remove
        // listeners on this thread, because that would change the list during the loop.
        synchronized (listeners) {
            for (SessionListener listener : listeners) {
                listener.onAccountsChanged();
            }
        }
    }

    public final void attachAccount(Account account) {
        OwnerDataSource client = accountManager.getClient(account);
        // Unregistering before registering lets this run for the same account both on the initial
        // load and again on every update.
        client.unregister(listenerHolder);
        client.register(listenerHolder, DirectExecutor.INSTANCE);
    }
}
