package unnamed;

import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** The updates DiffUtil found, in the order that turns the old list into the new one. */
public final class DiffOutcome {
    static final int INSERT = 0;
    static final int REMOVE = 1;
    static final int CHANGE = 2;

    private final List<int[]> updates = new ArrayList<>();

    final void add(int kind, int position) {
        updates.add(new int[] {kind, position});
    }

    /** Tells the adapter of each update, so its list shows the change item by item. */
    public final void dispatchTo(RecyclerView.Adapter<?> adapter) {
        for (int[] update : updates) {
            switch (update[0]) {
                case INSERT:
                    adapter.notifyItemInserted(update[1]);
                    break;
                case REMOVE:
                    adapter.notifyItemRemoved(update[1]);
                    break;
                default:
                    adapter.notifyItemChanged(update[1]);
            }
        }
    }
}
