/*
 * Bridges account update callbacks into AccountCacheProvider.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

final class AccountsUpdateListener implements OnAccountsUpdateListener {
    private final AccountCacheProvider owner;

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        AccountCacheProvider owner = this.owner;
        // Listeners are told first, then each account in the update is attached; an empty array
        // only notifies.
        owner.notifyListeners();
        for (Account account : accounts) {
            owner.attachAccount(account);
        }
    }

    public AccountsUpdateListener(AccountCacheProvider owner) {
        this.owner = owner;
    }
}
