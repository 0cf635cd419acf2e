package unnamed;

/** The account service cannot list accounts. */
public final class AccountsUnavailableException extends Exception {
    public AccountsUnavailableException(String message) {
        super(message);
    }
}
