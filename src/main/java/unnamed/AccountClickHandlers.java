package unnamed;

/** The listener the account menu hands a click on its My Account chip to. */
public final class AccountClickHandlers<T> {
    public final AccountActionListener<T> listener;

    public AccountClickHandlers(AccountActionListener<T> listener) {
        this.listener = listener;
    }
}
