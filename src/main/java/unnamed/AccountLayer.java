package unnamed;

import android.view.View;

/** How the account menu shows accounts, and what its "add account" action does. */
public final class AccountLayer<T> {
    public final AccountImageConfig accountConverter;
    public final View.OnClickListener onAddAccount;

    /** Where the menu's avatars come from, when the layer is given one. */
    public final ImageRetriever<T> avatarRetriever;

    public AccountLayer(AccountImageConfig accountConverter, View.OnClickListener onAddAccount) {
        this(accountConverter, null, onAddAccount);
    }

    public AccountLayer(AccountImageConfig accountConverter, ImageRetriever<T> avatarRetriever,
            View.OnClickListener onAddAccount) {
        this.accountConverter = accountConverter;
        this.avatarRetriever = avatarRetriever;
        this.onAddAccount = onAddAccount;
    }
}
