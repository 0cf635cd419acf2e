// Stand-in for Google Play services' account and token calls (GoogleAuthUtil). Accounts are the
// framework AccountManager's "com.google" accounts; a token is a plain stand-in string
// ("local-token:" + account name), kept in AccountManager per scope until cleared.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Arrays;

public final class GoogleAuthHelper {
    public static final String ACCOUNT_TYPE = "com.google";

    /** Declares what the service may throw; the stand-in reads AccountManager only. */
    public static Account[] getAccounts(Context context) throws RemoteException, AccountsUnavailableException, AccountsRecoverableException {
        return AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
    }

    /** Throws AuthException for an account that is not on the device. */
    public static String getToken(Context context, Account account, String scope, Bundle options) throws AuthException {
        AccountManager manager = AccountManager.get(context);
        if (!Arrays.asList(manager.getAccountsByType(ACCOUNT_TYPE)).contains(account)) {
            throw new AuthException("BadUsername");
        }
        String token = manager.peekAuthToken(account, scope);
        if (token == null) {
            token = "local-token:" + account.name;
            manager.setAuthToken(account, scope, token);
        }
        return token;
    }

    public static void clearToken(Context context, String token) {
        AccountManager.get(context).invalidateAuthToken(ACCOUNT_TYPE, token);
    }

    private GoogleAuthHelper() {}
}
