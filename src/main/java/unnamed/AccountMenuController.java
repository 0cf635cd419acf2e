package unnamed;

import com.google.android.libraries.onegoogle.accountmenu.SelectedAccountDisc;

/** Ties a fragment's account disc to the account model: the disc shows it and opens its menu. */
public final class AccountMenuController<T> {
    public final ActivityFragment a;
    public final AccountModel<T> b;
    public final SelectedAccountDisc<T> c;
    public final AccountDiscBinder<T> d;

    public AccountMenuController(ActivityFragment fragment, AccountModel<T> model, SelectedAccountDisc<T> disc) {
        a = fragment;
        b = model;
        c = disc;
        d = new AccountDiscBinder<>(model, disc);
    }
}
