package unnamed;

/**
 * One device account as the account store reports it: its name, its ids (primaryId is the GAIA
 * id, secondaryId the fallback id), whether it is signed in, and its kind (AccountKind number).
 */
public final class AccountInfo {
    public final String accountName;
    public final String primaryId;
    public final String secondaryId;
    public final AccountStatus status;
    public final int kind;

    AccountInfo(AccountInfoBuilder builder) {
        this.accountName = builder.accountName;
        this.primaryId = builder.primaryId;
        this.secondaryId = builder.secondaryId;
        this.status = builder.status;
        this.kind = builder.kind;
    }

    public static AccountInfoBuilder builder() {
        return new AccountInfoBuilder();
    }
}
