/*
 * Watches the adapter for its first item insertion, then asks the fragment to schedule a refresh
 * and detaches itself, so it fires at most once per registration.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class ItemInsertObserver extends RecyclerView.AdapterDataObserver {
    final CollectionHomeFragment fragment;

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.fragment.scheduleRefresh();
        this.fragment.adapter.unregisterAdapterDataObserver(this);
        // Forgotten too, so t() does not unregister it a second time.
        if (this.fragment.itemInsertObserver == this) {
            this.fragment.itemInsertObserver = null;
        }
    }

    public ItemInsertObserver(CollectionHomeFragment fragment) {
        this.fragment = fragment;
    }
}
