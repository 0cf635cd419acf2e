/*
 * Supplier that, on each get(), constructs a ClearcutClient for the holder's context, tagged with
 * the Gaia sync-components log name and the account's name, and then returns a new OneGoogleUtil.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

final class GaiaSyncComponentsSupplier implements Supplier {
    private final GaiaSyncContextHolder holder;
    private final Account account;

    public GaiaSyncComponentsSupplier(GaiaSyncContextHolder gaiaSyncContextHolder, Account account) {
        this.holder = gaiaSyncContextHolder;
        this.account = account;
    }

    @Override
    public final Object get() {
        GaiaSyncContextHolder gaiaSyncContextHolder = this.holder;
        Account account = this.account;
        Context context = gaiaSyncContextHolder.contextHolder.context;
        new ClearcutClient(context, "MDI_SYNC_COMPONENTS_GAIA", account.name);
        return new OneGoogleUtil();
    }
}
