/*
 * Applies a per-client function to every account in a list and combines the resulting futures into
 * one list of AccountInfo.
 */
package unnamed;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.List;

final class AccountsMapper implements AsyncFunction {
    private final AccountCoordinator coordinator;
    private final Function function;

    @Override
    public final ListenableFuture apply(Object o) {
        AccountCoordinator coordinator = this.coordinator;
        Function function = this.function;
        List accounts = (List)o;
        List futures = new ArrayList<>();
        for (Account account : (List<Account>)accounts) {
            futures.add((ListenableFuture)function.apply(coordinator.accountManager.getClient(account)));
        }
        // AccountResultsCallable runs only after the combined list future, and futures keeps the
        // order of accounts for the index pairing it relies on.
        return
                Futures.whenAllSucceed(ImmediateFutures.allAsList(futures))
                        .call(new AccountResultsCallable(coordinator, accounts, futures), DirectExecutor.INSTANCE);
    }

    public AccountsMapper(AccountCoordinator coordinator, Function function) {
        this.coordinator = coordinator;
        this.function = function;
    }
}
