package unnamed;

/** Holds the accounts model whose accounts an account menu shows. */
public interface AccountsModelProvider<AccountT> {
    /** The model, with the accounts and which one is selected. */
    AccountsModel<AccountT> getAccountsModel();
}
