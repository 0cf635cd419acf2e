/*
 * Diffs the adapter's current footer items against a new list, with old positions indexing
 * adapter.footerItems. Both identity and contents use SimpleActionSpec equality, so a changed spec
 * is reported as a removal plus an insertion.
 */
package unnamed;

final class AdapterDiffCallback extends DiffUtilCallback {
    final AccountsAdapter adapter;
    final ImmutableList newItems;

    @Override
    public final int getOldListSize() {
        return adapter.footerItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return areContentsTheSame(i, i2);
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return ((SimpleActionSpec) adapter.footerItems.get(i)).equals(newItems.get(i2));
    }

    public AdapterDiffCallback(AccountsAdapter accountsAdapter, ImmutableList immutableList) {
        adapter = accountsAdapter;
        newItems = immutableList;
    }
}
