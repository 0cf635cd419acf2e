/*
 * Registration that listens for the platform's login-accounts-changed broadcast and passes
 * reloaded accounts to an OnAccountsUpdateListener.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

final class ReceiverRegistration implements Registration {
    private final Context appContext;
    private final OnAccountsUpdateListener listener;
    private final BroadcastReceiver receiver;

    @Override
    public final void register() {
        appContext.registerReceiver(receiver, new IntentFilter("android.accounts.LOGIN_ACCOUNTS_CHANGED"));
    }

    @Override
    public final void unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow register; AccountCacheProvider keeps that order.
        appContext.unregisterReceiver(receiver);
    }

    public final void notifyAccountsUpdated(Account[] accounts) {
        listener.onAccountsUpdated(accounts);
    }

    public ReceiverRegistration(Context context, AccountSource accountSource,
                                OnAccountsUpdateListener listener) {
        context.getClass();
        // The application context keeps the receiver independent of a shorter-lived context passed
        // in.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        this.receiver = new AccountsReceiver(this, accountSource);
    }
}
