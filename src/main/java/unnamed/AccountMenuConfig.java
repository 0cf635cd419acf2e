package unnamed;

/** What the account menu shows besides the accounts. */
public final class AccountMenuConfig {
    /** Optional parts of the menu (a header above, a footer below) that this app never sets. */
    public final OptionalValue<?> a;
    public final OptionalValue<?> d;
    public final AccountActions f;

    public AccountMenuConfig(OptionalValue<?> a, OptionalValue<?> d, AccountActions f) {
        this.a = a;
        this.d = d;
        this.f = f;
    }
}
