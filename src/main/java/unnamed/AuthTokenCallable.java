/*
 * Runs one of two account-token tasks, picked by the constructor that built it. Mode 0 returns the
 * AuthToken that the token client gives for the account and the fixed scopes. Mode 1 checks that
 * token access works and returns a DeferredResult. AccountTokenService submits mode 0 from
 * fetchAuthToken.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Callable;

public final class AuthTokenCallable implements Callable {
    private final AccountTokenService client;
    private final Account account;
    private final int mode;

    @Override
    public final Object call() {
        switch (this.mode) {
            // Exceptions from getToken leave call() and reach the Future's caller as an
            // ExecutionException.
            case 0: {
                AccountTokenService service = this.client;
                AuthToken token = service.tokenFetcher.getToken(AccountKey.of(account.name), AuthScopes.SCOPES);
                return (Object)token;
            }
            default: {
                AccountTokenService service = this.client;
                DeferredResult future;
                try {
                    Context context = service.context;

                    // Example: scopes s1 and s2 give "oauth2:s1 s2", and an empty scope list gives
                    // just "oauth2:".
                    String join = TextUtils.join(" ", AuthScopes.SCOPES);
                    String scopeStr = "oauth2:";

                    String scope = String.valueOf(join);
                    String finalScope;
                    if ((scope.length()) != 0) {
                        finalScope = scopeStr.concat(scope);
                    } else {
                        finalScope = new String(scopeStr);
                    }

                    Bundle bundle = new Bundle();

                    // Fetches a token and clears it again to check that token access works.
                    String authtoken = GoogleAuthHelper.getToken(context, account, finalScope, bundle);

                    GoogleAuthHelper.clearToken(service.context, authtoken);

                    future = DeferredResult.success();
                    return (Object)future;

                } catch(Throwable t) {
                    Log.e(AccountTokenService.logTag, "Auth tokens check failed.", t);
                    future = DeferredResult.failure(t);
                    return (Object)future;
                }
            }
        }
    }

    public AuthTokenCallable(AccountTokenService client, Account account) {
        this.client = client;
        this.account = account;
        this.mode = 0;
    }

    /**
     * The array is never read; it only selects mode 1.
     */
    public AuthTokenCallable(AccountTokenService client, Account account, byte[] bytes) {
        this.client = client;
        this.account = account;
        this.mode = 1;
    }


}
