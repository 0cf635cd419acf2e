package unnamed;

/** Collects an AccountInfo's values; a plain account is of kind 1. */
public final class AccountInfoBuilder {
    String accountName;
    String primaryId;
    String secondaryId;
    AccountStatus status;
    int kind = 1;

    public final AccountInfoBuilder setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public final AccountInfo build() {
        return new AccountInfo(this);
    }
}
