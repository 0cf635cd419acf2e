package unnamed;

/**
 * A device account as the token and people clients key it. accountId is the name lookups use (the
 * GaiaIdCache key); status and gaiaId are known once GaiaIdLoader has asked for the id.
 */
public final class AccountKey {
    public final String accountId;
    public final String accountName;
    public final AccountStatus status;
    public final String gaiaId;
    /** The device account's type: the app signs in Google accounts only. */
    public final String type = "com.google";

    public AccountKey(String accountId, String accountName, AccountStatus status, String gaiaId) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.status = status;
        this.gaiaId = gaiaId;
    }

    /** A key for a token request; its sign-in status is not looked up. */
    public static AccountKey of(String accountName) {
        return new AccountKey(accountName, accountName, null, null);
    }
}
