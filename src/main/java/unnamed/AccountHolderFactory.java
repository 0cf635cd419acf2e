/*
 * Builds a new AccountHolder on each get() call, around whatever AccountPreferences the injected
 * provider returns at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class AccountHolderFactory implements DaggerProvider<AccountHolder> {
    private final Provider<AccountPreferences> store;

    @Override
    public final AccountHolder get() {
        Object store = this.store.get();
        return new AccountHolder((AccountPreferences) store);
    }

    public AccountHolderFactory(Provider<AccountPreferences> store) {
        this.store = store;
    }
}
