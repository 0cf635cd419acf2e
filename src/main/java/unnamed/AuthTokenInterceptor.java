package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/** Gives each server call the current account's bearer token as its authorization header. */
public final class AuthTokenInterceptor {
    private final TokenCredentials credentials;

    public AuthTokenInterceptor(TokenCredentials credentials) {
        this.credentials = credentials;
    }

    /** No header while there is no token (no account, or the fetch failed). */
    public final Map<String, String> headers() throws IOException {
        String token = credentials.getAccessToken().tokenValue;
        return token.isEmpty() ? Collections.emptyMap() : Collections.singletonMap("authorization", "Bearer " + token);
    }
}
