package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.List;

/**
 * Gets OAuth tokens for a device account from the token service (GoogleAuthHelper). refreshToken
 * clears the held token first, so the service hands out a fresh one.
 */
public class AuthTokenClient {
    private final Context context;

    public AuthTokenClient(@ApplicationContext Context context) {
        this.context = context;
    }

    /** Throws IllegalStateException when the service refuses the account. */
    public final AuthToken getToken(AccountKey account, List<String> scopes) {
        try {
            return fetch(account, scopes);
        } catch (AuthException e) {
            throw new IllegalStateException("No token for " + account.accountName, e);
        }
    }

    /** Blocks on the token service, so it may be interrupted. */
    public final AuthToken refreshToken(AccountKey account, List<String> scopes) throws AuthTokenException, InterruptedException {
        try {
            GoogleAuthHelper.clearToken(context, fetch(account, scopes).value);
            return fetch(account, scopes);
        } catch (AuthException e) {
            throw new AuthTokenException(e);
        }
    }

    private AuthToken fetch(AccountKey account, List<String> scopes) throws AuthException {
        String scope = "oauth2:" + TextUtils.join(" ", scopes);
        String token = GoogleAuthHelper.getToken(context, new Account(account.accountName, GoogleAuthHelper.ACCOUNT_TYPE), scope, new Bundle());
        return new AuthToken(token, null);
    }
}
