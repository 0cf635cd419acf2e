/*
 * Stores the posted account as the adapter's selectedAccount and rebuilds the rows, so the new
 * selection leaves the list and a previously selected account returns. refreshItems checks for the
 * main thread, so this task must run there.
 */
package unnamed;

final class SelectionUpdateTask implements Runnable {
    private final AccountsModelObserver observer;
    private final Object selected;

    @Override
    public final void run() {
        AccountsModelObserver accountsModelObserver = observer;
        Object obj = selected;
        AccountsAdapter accountsAdapter = accountsModelObserver.adapter;
        accountsAdapter.selectedAccount = obj;
        accountsAdapter.refreshItems();
    }

    public SelectionUpdateTask(AccountsModelObserver accountsModelObserver, Object obj) {
        observer = accountsModelObserver;
        selected = obj;
    }
}
