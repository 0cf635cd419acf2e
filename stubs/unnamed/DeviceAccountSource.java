// Stand-in for Play services' owners client (the account menu's source of Google accounts): the
// accounts are the device's (AccountManager, type "com.google"); Play services' extra owner data
// (display names, avatars, preferred account) isn't available here, so that payload is empty.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class DeviceAccountSource implements AccountSource {
    private final Context context;

    public DeviceAccountSource(Context context) {
        this.context = context;
    }

    @Override
    public ListenableResult<Payload2> fetchAccount() {
        return ImmediateFutures.immediate(Payload2.DEFAULT_INSTANCE);
    }

    @Override
    public ListenableFuture<List<Account>> getAccounts() {
        return ImmediateFutures.immediate(
                Arrays.asList(AccountManager.get(context).getAccountsByType(GoogleAuthHelper.ACCOUNT_TYPE)));
    }
}
