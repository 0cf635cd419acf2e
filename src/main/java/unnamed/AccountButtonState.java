package unnamed;

/** Where the account button opens its menu (a) and the model the menu shows (b). */
public final class AccountButtonState<T> {
    public final FragmentManager2 a;
    public final AccountModel<T> b;

    public AccountButtonState(FragmentManager2 manager, AccountModel<T> model) {
        a = manager;
        b = model;
    }
}
