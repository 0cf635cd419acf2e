/*
 * Finds the account named accountName in a list of accounts and builds its AccountInfo once that
 * account's payload future completes; AccountCacheProvider.getAccount uses it.
 */
package unnamed;

import android.accounts.Account;

import java.util.List;

final class AccountLookup implements AsyncFunction {
    private final AccountCoordinator coordinator;
    private final String accountName;

    @Override
    public final ListenableFuture apply(Object o) {
        AccountCoordinator coordinator = this.coordinator;
        String accountName = this.accountName;
        // Only the first account whose name equals accountName is used, and an empty list or no
        // match falls through to a null result.
        for (Account account : (List<Account>)o) {
            if (accountName.equals(account.name)) {
                ListenableFuture<Payload2> tokenFuture =
                        coordinator.accountManager.getClient(account).fetchPayload();
                return
                        FutureUtils.chain(tokenFuture)
                                .call(new TokenCallable(coordinator, accountName, tokenFuture), DirectExecutor.INSTANCE);
            }
        }
        return ImmediateFutures.immediateFuture(null);
    }

    public AccountLookup(AccountCoordinator coordinator, String accountName) {
        this.coordinator = coordinator;
        this.accountName = accountName;
    }
}
