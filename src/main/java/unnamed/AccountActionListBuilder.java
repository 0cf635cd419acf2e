package unnamed;

import java.util.List;

/** Makes an AccountMenuConfig from another with its custom actions replaced. */
public final class AccountActionListBuilder<T> {
    private final AccountMenuConfig from;
    private List<CustomAccountAction> customActions;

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
