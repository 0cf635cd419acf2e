package unnamed;

import com.google.android.libraries.onegoogle.accountmenu.SelectedAccountDisc;

/** A disc and the model whose selected account it shows (see DiscAttachListener). */
public final class AccountDiscBinder<T> {
    public final AccountModel<T> a;
    public final SelectedAccountDisc<T> b;

    public AccountDiscBinder(AccountModel<T> model, SelectedAccountDisc<T> disc) {
        a = model;
        b = disc;
    }
}
