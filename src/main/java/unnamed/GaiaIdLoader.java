/*
 * Looks up an account's key off the main thread. A cached key is returned without a lookup.
 * Otherwise the GAIA ID is fetched through GaiaUtils. A result becomes a logged-in key that is
 * offered to the cache. A failed fetch or a null result becomes a not-logged-in key that is not
 * cached, so the next call tries again.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class GaiaIdLoader implements Callable {
    private final GaiaIdCache authCache;
    private final String accountId;
    private final String accountName;

    @Override
    public final Object call() {
        GaiaIdCache authCache = this.authCache;
        String accountId = this.accountId;
        String accountName = this.accountName;
        // Refuses to run on the main looper's thread, because the lookup below can do I/O.
        ActivityUtils.checkState(Looper.getMainLooper().getThread() != Thread.currentThread(),
            "This method should not be called on a UI thread.");
        AccountKey accountKey = authCache.cache.get(accountId);
        if (accountKey == null) {
            String gaiaId;
            try {
                gaiaId = GaiaUtils.getGaiaId(authCache.context, accountId);
            } catch (AuthException | IOException e) {
                // Auth and I/O errors are logged and treated the same as a missing ID.
                Log.e("Authenticator", "Account GAIA ID cannot be loaded", e);
                gaiaId = null;
            }
            if (gaiaId == null) {
                accountKey = new AccountKey(accountId, accountName, AccountStatus.FAILED_NOT_LOGGED_IN, null);
            } else {
                accountKey = new AccountKey(accountId, accountName, AccountStatus.SUCCESS_LOGGED_IN, gaiaId);
                // If GaiaUtils returns an empty string, the key is still marked logged in, but
                // cacheLoggedInAccount skips it, so the lookup repeats on the next call.
                authCache.cacheLoggedInAccount(accountKey);
            }
        }
        return accountKey;
    }

    public GaiaIdLoader(GaiaIdCache authCache, String accountId, String accountName) {
        this.authCache = authCache;
        this.accountId = accountId;
        this.accountName = accountName;
    }
}
