package unnamed;

/** The account service can list accounts once the user has acted (e.g. updated it). */
public final class AccountsRecoverableException extends Exception {
    public AccountsRecoverableException(String message) {
        super(message);
    }
}
