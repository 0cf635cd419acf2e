/*
 * Forwards the result of an accounts load started by AccountsReceiver to its ReceiverRegistration
 * as an array.
 */
package unnamed;

import android.accounts.Account;
import android.util.Log;

import java.util.List;

final class AccountsCallback implements FutureCallback {
    final AccountsReceiver owner;

    @Override
    public final void onFailure(Throwable throwable) {
        Log.e("OneGoogle", "Failed to load accounts", throwable);
        // A failed load still notifies, with an empty array, so listeners hear of the change.
        owner.registrar.notifyAccountsUpdated(new Account[0]);
    }

    @Override
    public final void onSuccess(Object result) {
        List accounts = (List)result;
        owner.registrar.notifyAccountsUpdated((Account[])accounts.toArray(new Account[0]));
    }

    public AccountsCallback(AccountsReceiver owner) {
        this.owner = owner;
    }
}
