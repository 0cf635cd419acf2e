package unnamed;

import java.util.Date;

/** A bearer token and the time it stops being valid (null: unknown). */
public final class AccessToken {
    public final String tokenValue;
    public final Date expirationTime;

    public AccessToken(String tokenValue, Date expirationTime) {
        this.tokenValue = tokenValue;
        this.expirationTime = expirationTime;
    }
}
