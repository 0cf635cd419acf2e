package unnamed;

/** A date's account source: the account it came from. */
public final class DateSourceValue {
    public final DateText account;

    private DateSourceValue(DateText account) {
        this.account = account;
    }

    public static DateSourceValue of(DateText account) {
        return new DateSourceValue(account);
    }
}
