/*
 * Runs one of three follow-ups on the collection fragment, chosen by constructor overload: none
 * gives kind 0, byte[] gives 1, char[] gives 2.
 */
package unnamed;

final class RefreshRunnable2 implements Runnable {
    private final int kind;
    
    private final CollectionHomeFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CollectionHomeFragment fragment = this.fragment;
                fragment.updateMenuVisibility();
                // The empty state shows only when resumed is still false and the adapter holds no
                // items.
                fragment.setEmptyState(fragment.rootView, !fragment.resumed.get() && fragment.adapter.getItemCount() == 0);
                return;
            case 1:
                this.fragment.updateTitle();
                return;
            default:
                CollectionHomeFragment fragment2 = this.fragment;
                ItemListAdapter collectionAdapter = fragment2.adapter;
                // The diff highlight is scheduled only with at least two items, for example 2 but
                // not 1, and only while the fragment is added and not being removed.
                if (collectionAdapter != null && collectionAdapter.getItemCount() >= 2 && fragment2.isAdded() && !fragment2.removing) {
                    fragment2.fileEventBus.get().schedule(fragment2, FeatureHighlights.SHOW_DIFF);
                    return;
                }
                return;
        }
    }

    public RefreshRunnable2(CollectionHomeFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public RefreshRunnable2(CollectionHomeFragment fragment, byte[] bArr) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public RefreshRunnable2(CollectionHomeFragment fragment, char[] cArr) {
        this.kind = 2;
        this.fragment = fragment;
    }
}
