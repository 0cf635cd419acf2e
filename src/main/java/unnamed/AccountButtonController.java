package unnamed;

import com.google.android.libraries.onegoogle.accountmenu.SelectedAccountDisc;

/** The account disc as a button: its view (a), what it may do (b), its menu (c) and callback (d). */
public final class AccountButtonController<T> {
    public final SelectedAccountDisc<T> a;
    public final MenuFeatures b;
    public final AccountButtonState<T> c;
    public AccountButtonCallback d;
    final AccountModel<T> model;

    public AccountButtonController(SelectedAccountDisc<T> disc, AccountButtonState<T> state, AccountModel<T> model) {
        a = disc;
        b = model.f;
        c = state;
        this.model = model;
    }
}
