package unnamed;

/**
 * A token the sign-in service issued for an account; having one means the account is signed in.
 */
public final class AccountToken {
    public final String value;

    public AccountToken(String value) {
        this.value = value;
    }
}
