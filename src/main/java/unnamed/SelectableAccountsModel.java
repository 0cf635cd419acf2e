package unnamed;

/** An accounts model whose selection its owner may change (AccountsModelImpl.setSelectedAccount). */
public interface SelectableAccountsModel<T> extends AccountsModel<T> {
}
