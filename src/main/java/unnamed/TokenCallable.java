/*
 * Builds one AccountInfo from an account name and a payload future once that future has completed;
 * AccountLookup schedules it by chaining on the same future.
 */
package unnamed;

import java.util.concurrent.Callable;

final class TokenCallable implements Callable {
    private final AccountCoordinator coordinator;
    private final String accountName;
    private final ListenableFuture tokenFuture;

    @Override
    public final Object call() {
        AccountCoordinator coordinator = this.coordinator;
        AccountInfoBuilder builder = AccountInfo.builder();
        builder.setAccountName(this.accountName);
        // fillAccountInfo receives the future itself rather than its value.
        coordinator.fillAccountInfo(builder, this.tokenFuture);
        return builder.build();
    }

    public TokenCallable(AccountCoordinator coordinator, String accountName,
                         ListenableFuture tokenFuture) {
        this.coordinator = coordinator;
        this.accountName = accountName;
        this.tokenFuture = tokenFuture;
    }
}
