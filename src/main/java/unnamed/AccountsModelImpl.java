/*
 * Keeps wrapped accounts, a map from account id to wrapper, the selected wrapper and a loaded
 * flag, and notifies registered observers of changes. The available list and the id map are read
 * under lock. A selection is accepted only if it is null or its id is in the map, and observers
 * are notified only when the selection actually changes. notifyLoaded calls onLoaded only the
 * first time. The observers live in a copy-on-write list, so notification loops iterate a snapshot
 * even if observers are added or removed meanwhile.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A basic implementation of {@link AccountsModel} that allows the selected account and available
 * accounts to be changed at runtime.
 */
public final class AccountsModelImpl<T> implements AccountsModel, SelectableAccountsModel {

  static {
    AccountsModelImpl.class.getSimpleName();
  }

  public final CopyOnWriteArrayList<AdapterUtils> observers = new CopyOnWriteArrayList<>();
  public final Object lock = new Object();

  public final AccountImageConfig accountConverter;
  public SelectionTarget selectionTarget;

  /**
   * Keyed by AccountImageConfig.getAccountId. setSelectedAccount looks accounts up here to confirm
   * they are available.
   */
  public final Map<String, AccountWrapper<T>> accountsById = new HashMap<>();
  public AccountWrapper<T> selectedAccount;
  /**
   * Starts empty, so getAccounts returns an empty list until accounts are set.
   */
  public ImmutableList<AccountWrapper<T>> availableAccounts = ImmutableList.of();
  public boolean loaded;

  public AccountsModelImpl(AccountImageConfig accountConverter, byte[] accounts, byte[] idsByAccount) {
    this.accountConverter = accountConverter;
  }

  private void notifySelectionChanged() {
    for (AdapterUtils observer : observers) {
      observer.onSelectedAccountChanged(unwrap(selectedAccount));
    }
  }

  @Override
  public final void addObserver(AdapterUtils observer) {
    observers.add(observer);
  }

  @Override
  public final void removeObserver(AdapterUtils observer) {
    observers.remove(observer);
  }

  /**
   * Sets the selected account.
   *
   * @param account Selected account
   */
  public final void setSelectedAccount(T account) {
    // A null account clears the selection. Observers hear about it only if an account was selected
    // before.
    if (account == null) {
      if (selectedAccount != null) {
        selectedAccount = null;
        notifySelectionChanged();
      }
      return;
    }

    AccountWrapper<T> accountWrapper = AccountWrapper.of(account);
    // Relies on AccountWrapper.equals to skip reselecting the current account, so no notification
    // is sent.
    if (accountWrapper.equals(selectedAccount)) {
      return;
    }

    String accountId = AccountImageConfig.getAccountId(account);

    AccountWrapper<T> availableAccountWrapper;
    boolean availableAccountWrapperIsNotNull;

    // Only the map lookup runs under the lock. selectedAccount itself is written outside it.
    synchronized (lock) {
      availableAccountWrapper = accountsById.get(accountId);
      availableAccountWrapperIsNotNull = availableAccountWrapper != null;
    }

    // The condition holds only when the account's id is present in accountsById.
    Conditions.verify(availableAccountWrapperIsNotNull, "Selected account must be an available account");

    // The stored wrapper is the one from the map, not the fresh wrapper made above.
    selectedAccount = availableAccountWrapper;
    notifySelectionChanged();
  }

  @Override
  public final ImmutableList<T> getAccounts() {
    // Unwrapping under the lock builds the result from a single consistent state of
    // availableAccounts.
    ImmutableListBuilder<T> accounts = new ImmutableListBuilder<>();
    ImmutableList<T> result;

    synchronized (lock) {
      Iterator<AccountWrapper<T>> iterator = availableAccounts.iterator();
      while (iterator.hasNext()) {
        accounts.add(iterator.next().account);
      }
      result = accounts.build();
    }

    return result;
  }

  public final void notifyLoaded() {
    if (!loaded) {
      loaded = true;
      for (AdapterUtils observer : observers) {
        observer.onLoaded();
      }
    }
  }

  public static <T> T unwrap(AccountWrapper<T> wrapper) {
    return wrapper != null ? wrapper.account : null;
  }

  /**
   * Returns the currently selected account, or {@code null} if no account is selected.
   */
  @Override
  public final T getSelectedAccount() {
    return unwrap(selectedAccount);
  }

  @Override
  public final boolean isLoaded() {
    return loaded;
  }
}
