package unnamed;

import java.util.List;

/**
 * A data model of the accounts available to the user, and which of these accounts is the
 * currently selected one.
 *
 * @param <T> Type for account objects
 */
public interface AccountsModel<T> {

  /** Gets the selected account. */
  T getSelectedAccount();

  /** Gets the list of accounts currently available. */
  List<T> getAccounts();

  /** Gets whether the account data has been loaded. */
  boolean isLoaded();

  /**
   * Adds an observer to be notified whenever the account data changes. This will not fire the
   * initial values.
   */
  void addObserver(AdapterUtils observer);

  /** Removes an observer that will no longer need updates to the account list or selection. */
  void removeObserver(AdapterUtils observer);
}
