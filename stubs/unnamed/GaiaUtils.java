// Stand-in for Google Play services' account-id lookup (GoogleAuthUtil.getAccountId): an account
// on this device (AccountManager, type "com.google") gets a stable numeric id made from its name.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class GaiaUtils {
    /** Declares the service's network failure; throws AuthException for an unknown account. */
    public static String getGaiaId(Context context, String accountName) throws AuthException, IOException {
        Account account = new Account(accountName, GoogleAuthHelper.ACCOUNT_TYPE);
        if (!Arrays.asList(AccountManager.get(context).getAccountsByType(GoogleAuthHelper.ACCOUNT_TYPE)).contains(account)) {
            throw new AuthException("BadUsername");
        }
        UUID id = UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8));
        return Long.toString(id.getMostSignificantBits() & Long.MAX_VALUE);
    }

    private GaiaUtils() {}
}
