/*
 * Switches the signed-in account: it signs the activity out, clears its database, stores the
 * requested account name with the account provider and loads that account, returning true
 * unconditionally.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.Callable;

public final class AccountSelectionCallable implements Callable {
    private final MainActivity activity;
    private final DeviceOwner request;

    @Override
    public final Object call() {
        MainActivity activity = this.activity;
        DeviceOwner request = this.request;
        // Sign-out and clearing run first, so the new name is set only after the old session's
        // data is gone.
        activity.signOut();
        activity.clearDatabase();
        activity.accountProvider.setAccountName(request.accountName);
        activity.loadAccount();
        return true;
    }

    public AccountSelectionCallable(MainActivity activity, DeviceOwner request) {
        this.activity = activity;
        this.request = request;
    }
}
