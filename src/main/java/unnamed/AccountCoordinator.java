package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Builds the account store's AccountInfo lists: one sign-in-service request per device account,
 * each account's status read from how its request ended.
 */
final class AccountCoordinator {
    /** The request that tells whether an account is signed in. */
    static final Function<AccountClient, ListenableFuture<AccountToken>> FETCH_TOKEN = AccountClient::getToken;

    final AccountManager accountManager;
    final AccountSource accountSource;

    final ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts(Function<AccountClient, ? extends ListenableFuture<?>> request) {
        return FutureUtils.transformAsync(accountSource.getAccounts(),
                new AccountsMapper(this, request), DirectExecutor.INSTANCE);
    }

    /** The future is done; a failed one marks the account not signed in. */
    final void fillAccountInfo(AccountInfoBuilder builder, ListenableFuture<?> request) {
        try {
            request.get();
            builder.status = AccountStatus.SUCCESS_LOGGED_IN;
        } catch (ExecutionException | InterruptedException e) {
            builder.status = AccountStatus.FAILED_NOT_LOGGED_IN;
        }
    }

    AccountCoordinator(AccountManager accountManager, AccountSource accountSource) {
        this.accountManager = accountManager;
        this.accountSource = accountSource;
    }
}
