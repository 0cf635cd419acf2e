package unnamed;

import java.io.IOException;

/**
 * Holds the current access token and asks the subclass for a new one when there is none, it is
 * empty (the last fetch failed) or it has expired.
 */
public abstract class TokenCredentials {
    private AccessToken accessToken;

    protected TokenCredentials(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public abstract AccessToken refreshAccessToken() throws IOException;

    /** Replaces the held token, e.g. after the account changed. */
    public final synchronized void refresh() throws IOException {
        accessToken = refreshAccessToken();
    }

    public final synchronized AccessToken getAccessToken() throws IOException {
        AccessToken token = accessToken;
        if (token == null || token.tokenValue.isEmpty()
                || (token.expirationTime != null && token.expirationTime.getTime() <= System.currentTimeMillis())) {
            refresh();
        }
        return accessToken;
    }
}
