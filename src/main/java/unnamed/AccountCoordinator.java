package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Builds the account store's AccountInfo lists: one owners request per device account (a
 * ResultConverter function of the account's OwnerDataSource), each account's status read from
 * how its request ended.
 */
final class AccountCoordinator {
    final AccountManager accountManager;
    final AccountSource accountSource;

    final ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts(Function request) {
        return FutureUtils.transformAsync(accountSource.getAccounts(),
                new AccountsMapper(this, request), DirectExecutor.INSTANCE);
    }

    /**
     * The future is done. It holds the account's owners payload, bare or as an optional that is
     * absent when none is stored yet; a failed or absent one marks the account not signed in.
     */
    final void fillAccountInfo(AccountInfoBuilder builder, ListenableFuture<?> request) {
        Object payload;
        try {
            payload = request.get();
        } catch (ExecutionException | InterruptedException e) {
            payload = null;
        }
        if (payload instanceof AccountModelTarget) {
            payload = ((AccountModelTarget<?>) payload).orNull();
        }
        builder.status = payload != null ? AccountStatus.SUCCESS_LOGGED_IN : AccountStatus.FAILED_NOT_LOGGED_IN;
    }

    AccountCoordinator(AccountManager accountManager, AccountSource accountSource) {
        this.accountManager = accountManager;
        this.accountSource = accountSource;
    }
}
