/*
 * Keeps account keys by account id in a ConcurrentHashMap and stores only logged-in keys that have
 * a non-empty GAIA ID; GaiaIdLoader reads and fills it.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GaiaIdCache {
    final Map<String, AccountKey> cache = new ConcurrentHashMap<>();
    public final Context context;

    public GaiaIdCache(Context context) {
        this.context = context;
    }

    /**
     * A qualifying key with a null accountId makes the put throw, since ConcurrentHashMap refuses
     * null keys.
     */
    public final void cacheLoggedInAccount(AccountKey accountKey) {
        if (accountKey.status == AccountStatus.SUCCESS_LOGGED_IN && !StringUtil.isEmpty(accountKey.gaiaId)) {
            cache.put(accountKey.accountId, accountKey);
        }
    }
}
