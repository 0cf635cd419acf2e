/*
 * Each of the three overridden adapter events (a full change, an insert or a removal) passes the
 * adapter's current item count to the layout's e, not the size of the changed range.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/** Tells the layout how many rows the account list has after each change. */
public final class AccountCountObserver extends RecyclerView.AdapterDataObserver {
    private final ExpressSignInLayout layout;
    private final RecyclerView.Adapter adapter;

    public AccountCountObserver(ExpressSignInLayout layout, RecyclerView.Adapter adapter) {
        this.layout = layout;
        this.adapter = adapter;
    }

    /**
     * Moves and in-place item changes are not overridden and pass nothing on, since they leave the
     * count as it was.
     */
    @Override
    public final void onChanged() {
        layout.e(adapter.getItemCount());
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // The range arguments go unused: after 2 rows are inserted into 3, the value passed is 5.
        layout.e(adapter.getItemCount());
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        layout.e(adapter.getItemCount());
    }
}
