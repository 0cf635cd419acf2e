/*
 * Builds an ImmutableItemList of AccountInfo from parallel lists of accounts and per-account
 * futures, after AccountsMapper has waited on those futures.
 */
package unnamed;

import android.accounts.Account;

import java.util.List;
import java.util.concurrent.Callable;

final class AccountResultsCallable implements Callable {
    private final AccountCoordinator coordinator;
    private final List accounts;
    private final List futures;

    @Override
    public final Object call() {
        AccountCoordinator coordinator = this.coordinator;
        List accounts = this.accounts;
        List futures = this.futures;
        int size = accounts.size();
        ImmutableListBuilder builder = ImmutableItemList.builderWithCapacity(size);
        // accounts and futures are paired by position, so both lists need the same length and
        // order; AccountsMapper fills futures in account order. An empty accounts list yields an
        // empty result.
        for (int i = 0; i < size; i++) {
            Account account = (Account)accounts.get(i);
            AccountInfoBuilder infoBuilder = AccountInfo.builder();
            infoBuilder.setAccountName(account.name);
            coordinator.fillAccountInfo(infoBuilder, (ListenableFuture)futures.get(i));
            AccountInfo accountInfo = infoBuilder.build();
            builder.add(accountInfo);
        }
        return builder.build();
    }

    public AccountResultsCallable(AccountCoordinator coordinator, List accounts,
                                  List futures) {
        this.coordinator = coordinator;
        this.accounts = accounts;
        this.futures = futures;
    }
}
