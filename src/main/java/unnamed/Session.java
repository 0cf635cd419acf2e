package unnamed;

/** The signed-in account metrics are logged for, or null to log them without one. */
public final class Session {
    public final String accountName;

    public Session(String accountName) {
        this.accountName = accountName;
    }
}
