/*
 * Declares where the account payload and the account list are fetched from, both asynchronously.
 */
package unnamed;

import android.accounts.Account;

import java.util.List;

public interface AccountSource {
    ListenableResult<Payload2> fetchAccount();

    ListenableFuture<List<Account>> getAccounts();
}
