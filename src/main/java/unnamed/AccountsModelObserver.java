package unnamed;

/** Observes model changes and re-triggers the adapter rendering. */
final class AccountsModelObserver extends AdapterUtils {
  final AccountsAdapter adapter;

  public AccountsModelObserver(AccountsAdapter accountsAdapter) {
    super();
    adapter = accountsAdapter;
  }

  /**
   * Model callbacks can arrive from a load callback. refreshItems checks for the main thread, so
   * values are never applied directly.
   */
  @Override
  public final void onData(Object selectedAccount) {
    // Post the update to the main thread.
    ActivityUtils.runOnMainThread(new SelectionUpdateTask(this, selectedAccount));
  }

  @Override
  public final void onUpdate(CollectionUtils accounts) {
    // Post the update to the main thread.
    ActivityUtils.runOnMainThread(new ItemsUpdateTask(this, (ImmutableList) accounts));
  }
}
