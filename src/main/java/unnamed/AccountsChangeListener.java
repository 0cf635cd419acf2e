/*
 * Applies a new footer list to the adapter on the main thread. The diff is computed against the
 * adapter's current footerItems, then footerItems is replaced and the changes are dispatched. This
 * order matters because AdapterDiffCallback reads the old list from the adapter itself.
 */
package unnamed;

/** Listens to footer item changes and updates the adapter content. */
final class AccountsChangeListener implements ValueObserver<ImmutableList<SimpleActionSpec>> {

  private final AccountsAdapter adapter;

  public AccountsChangeListener(AccountsAdapter accountsAdapter) {
    adapter = accountsAdapter;
  }

  @Override
  public final void onChanged(ImmutableList<SimpleActionSpec> newItems) {
    AccountsAdapter accountsAdapter = adapter;
    ThreadChecks.checkMainThread();
    DiffOutcome listUpdateCallback = ListDiffer.calculate(new AdapterDiffCallback(accountsAdapter, newItems));
    accountsAdapter.footerItems = newItems;
    listUpdateCallback.dispatchTo(accountsAdapter);
  }
}
