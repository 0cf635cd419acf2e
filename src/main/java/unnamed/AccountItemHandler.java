package unnamed;

/** Handles a tap on an account row of the account list. */
public interface AccountItemHandler<T> {
    void onAccountSelected(T account);
}
