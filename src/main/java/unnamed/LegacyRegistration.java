package unnamed;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

/** Hears of account changes through the AccountManager's own listener registry. */
final class LegacyRegistration implements Registration {
    private final AccountManager accountManager;
    private final OnAccountsUpdateListener listener;

    LegacyRegistration(Context context, AccountSource accountSource, OnAccountsUpdateListener listener) {
        this.accountManager = AccountManager.get(context);
        this.listener = listener;
    }

    @Override
    public final void register() {
        // Not called at once with the current accounts; only changes are reported.
        accountManager.addOnAccountsUpdatedListener(listener, null, false);
    }

    @Override
    public final void unregister() {
        accountManager.removeOnAccountsUpdatedListener(listener);
    }
}
