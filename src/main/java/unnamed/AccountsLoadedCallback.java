/*
 * Attaches each account from the first accounts load that AccountCacheProvider starts when it
 * gains its first listener.
 */
package unnamed;

import android.accounts.Account;
import android.util.Log;

import java.util.List;

final class AccountsLoadedCallback implements FutureCallback {
    final AccountCacheProvider provider;

    @Override
    public final void onFailure(Throwable throwable) {
        // On failure no account is attached here; AccountsUpdateListener attaches accounts on
        // later updates.
        Log.e("AccountsLoadedCallback", "Failed to load accounts", throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        for (Account account : (List<Account>) result) {
            provider.attachAccount(account);
        }
    }

    public AccountsLoadedCallback(AccountCacheProvider provider) {
        this.provider = provider;
    }
}
