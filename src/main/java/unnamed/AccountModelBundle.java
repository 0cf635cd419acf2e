package unnamed;

/**
 * Holds an accounts model and its account source.
 */
public final class AccountModelBundle {
  /**
   * Both fields start as null, and nothing in this class assigns them.
   */
  public AccountSource accountSource;
  public SelectableAccountsModel<DeviceOwner> accountsModel;
}
