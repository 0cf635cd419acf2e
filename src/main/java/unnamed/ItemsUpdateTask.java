/*
 * Stores the posted account list as the adapter's availableAccounts and rebuilds its rows, so the
 * current selection stays excluded. refreshItems checks for the main thread, so this task must run
 * there.
 */
package unnamed;

final class ItemsUpdateTask implements Runnable {
    private final AccountsModelObserver observer;
    private final ImmutableList items;

    @Override
    public final void run() {
        AccountsModelObserver accountsModelObserver = observer;
        ImmutableList immutableList = items;
        AccountsAdapter accountsAdapter = accountsModelObserver.adapter;
        accountsAdapter.availableAccounts = immutableList;
        accountsAdapter.refreshItems();
    }

    public ItemsUpdateTask(AccountsModelObserver accountsModelObserver, ImmutableList immutableList) {
        observer = accountsModelObserver;
        items = immutableList;
    }
}
