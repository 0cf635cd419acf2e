/*
 * Supplies access tokens for the current account by refreshing them through AuthTokenClient with
 * fixed scopes and converting the result into an AccessToken.
 */
package unnamed;

import android.accounts.Account;
import android.util.Log;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AuthTokenFetcher extends TokenCredentials {
    private final AccountController accountController;
    private final AuthTokenClient tokenClient;
    private static final String logTag = AuthTokenFetcher.class.getSimpleName();

    public AuthTokenFetcher(AuthTokenClient tokenClient, AccountController accountController) {
        // No initial token is passed up, so the first token comes from refreshAccessToken.
        super(null);
        this.tokenClient = tokenClient;
        this.accountController = accountController;
    }

    @Override
    public final AccessToken refreshAccessToken() {
        Account account = this.accountController.getCurrentAccount();
        AuthToken authToken = null;
        if (account == null) {
            Log.e(logTag, "Error refreshing auth-token. Account was null.");
        } else {
            try {
                authToken = this.tokenClient.refreshToken(AccountKey.of(account.name), AuthScopes.SCOPES);
            } catch (AuthTokenException e) {
                Log.e(logTag, "Error refreshing auth token.", e);
            } catch (InterruptedException e2) {
                Thread.currentThread().interrupt();
            }
        }
        if (authToken == null) {
            return new AccessToken("", null);
        }
        String str = authToken.value;
        Long l = authToken.expirationSeconds;
        // Expiry seconds are treated as epoch seconds, so 60 becomes Date(60000). A null expiry
        // becomes Long.MAX_VALUE milliseconds, so the token never expires by time.
        return new AccessToken(str, new Date(l != null ? TimeUnit.SECONDS.toMillis(l.longValue()) : Long.MAX_VALUE));
    }
}
