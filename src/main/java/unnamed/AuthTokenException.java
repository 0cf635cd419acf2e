package unnamed;

/** A token could not be refreshed; the cause says why. */
public final class AuthTokenException extends Exception {
    public AuthTokenException(Throwable cause) {
        super(cause);
    }
}
