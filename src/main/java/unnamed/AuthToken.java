package unnamed;

/** A token from AuthTokenClient; a null expiry means the token service gave none. */
public final class AuthToken {
    public final String value;
    public final Long expirationSeconds;

    public AuthToken(String value, Long expirationSeconds) {
        this.value = value;
        this.expirationSeconds = expirationSeconds;
    }
}
