package unnamed;

/** Holds the accounts model whose accounts an account menu shows. */
public interface AccountsModelProvider<AccountT> {
}
