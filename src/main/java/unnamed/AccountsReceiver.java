/*
 * Broadcast receiver that reloads accounts from AccountSource on each delivered intent and hands
 * them to its ReceiverRegistration through AccountsCallback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AccountsReceiver extends BroadcastReceiver {
    final ReceiverRegistration registrar;
    final AccountSource accountSource;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's content is not read, so every broadcast triggers a full reload.
        FutureUtils.addCallback(accountSource.getAccounts(), new AccountsCallback(this), DirectExecutor.INSTANCE);
    }

    public AccountsReceiver(ReceiverRegistration registrar, AccountSource accountSource) {
        super();
        this.registrar = registrar;
        this.accountSource = accountSource;
    }
}
