package unnamed;

import java.util.List;

/** The account menu's list: how accounts are read, extra accounts, whether recents show, the actions. */
public final class AccountModelSource<T> {
    public final AccountImageConfig accountKind;
    public final List<?> accounts;
    public final boolean hideRecentAccounts;
    public final AccountActions actions;

    public AccountModelSource(AccountImageConfig accountKind, List<?> accounts, boolean hideRecentAccounts,
            AccountActions actions) {
        this.accountKind = accountKind;
        this.accounts = accounts;
        this.hideRecentAccounts = hideRecentAccounts;
        this.actions = actions;
    }
}
