package unnamed;

import android.view.View;

/** How the account menu shows accounts, and what its "add account" action does. */
public final class AccountLayer<T> {
    public final AccountImageConfig accountConverter;
    public final View.OnClickListener onAddAccount;

    public AccountLayer(AccountImageConfig accountConverter, View.OnClickListener onAddAccount) {
        this.accountConverter = accountConverter;
        this.onAddAccount = onAddAccount;
    }
}
