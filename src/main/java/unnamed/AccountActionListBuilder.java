package unnamed;

import java.util.List;

/** Makes an AccountMenuConfig from another with its custom actions replaced. */
public final class AccountActionListBuilder<T> {
    private final AccountMenuConfig from;
    private List<CustomAccountAction> customActions;

    /** For a new menu list (build()): how its accounts are read, extra accounts, recents, actions. */
    public AccountImageConfig accountKind;
    private List<?> accounts;
    public Boolean hideRecentAccounts;
    public AccountActions actions;

    public AccountActionListBuilder(byte[] newList) {
        this.from = null;
    }

    public final void setAccounts(List<?> accounts) {
        this.accounts = accounts;
    }

    public final AccountModelSource<T> build() {
        return new AccountModelSource<>(accountKind, accounts, hideRecentAccounts, actions);
    }

    public AccountActionListBuilder(AccountMenuConfig from) {
        this.from = from;
        this.customActions = from.f.customActions;
    }

    public final void b(List<CustomAccountAction> customActions) {
        this.customActions = customActions;
    }

    public final AccountMenuConfig a() {
        return new AccountMenuConfig(from.a, from.d, new AccountActions(customActions));
    }
}
