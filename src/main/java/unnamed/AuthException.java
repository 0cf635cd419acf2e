package unnamed;

/** The token service refused the account or the request. */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
