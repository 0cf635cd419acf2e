/*
 * Holds the platform account manager, the application context, a token client and an executor. It
 * fetches an auth token by running AuthTokenCallable in its token mode on that executor while the
 * caller blocks for up to five seconds.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AccountTokenService {
    public final AccountManager accountManager;
    private final ExecutorService executor;
    public final AuthTokenClient tokenFetcher;
    public final Context context;
    public static final String logTag = AccountTokenService.class.getSimpleName();


    /**
     * Returns null in five cases: the executor is shut down, the account is null, the task throws,
     * the thread is interrupted, or five seconds pass. A task that times out is not cancelled and
     * may still finish later, with its result discarded.
     */
    public final AuthToken fetchAuthToken(Account account) {

        Future<AuthToken> future = null;
        if (!this.executor.isShutdown()) {
            if (account == null) {
                future = null;
            } else {
                AuthTokenCallable callable = new AuthTokenCallable(this, account);
                future = this.executor.submit(callable);
            }
        }
        if (future == null) {
            return null;
        }
        try {
            AuthToken token = (AuthToken) future.get(5, TimeUnit.SECONDS);
            return token;
        } catch (ExecutionException e) {
            Log.w(logTag, "Execution exception while fetching an auth-token", e);
        } catch (InterruptedException e2) {
            Log.w(logTag, "Error fetching an auth-token", e2);
            // Restores the interrupt flag cleared by get(), so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (TimeoutException e3) {
            Log.w(logTag, "Timeout while fetching an auth-token", e3);
        }
        return null;
    }

    public AccountTokenService(@ApplicationContext Context context, AccountManager accountManager, AuthTokenClient tokenFetcher, ExecutorService executor) {
        this.context = context;
        this.accountManager = accountManager;
        this.tokenFetcher = tokenFetcher;
        this.executor = executor;
    }


}
