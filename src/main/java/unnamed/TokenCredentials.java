package unnamed;

/**
 * Holds the current access token and asks the subclass for a new one when there is none or the
 * held one has expired.
 */
public abstract class TokenCredentials {
    private AccessToken accessToken;

    protected TokenCredentials(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public abstract AccessToken refreshAccessToken();

    public final synchronized AccessToken getAccessToken() {
        AccessToken token = accessToken;
        if (token == null || (token.expirationTime != null && token.expirationTime.getTime() <= System.currentTimeMillis())) {
            accessToken = token = refreshAccessToken();
        }
        return token;
    }
}
