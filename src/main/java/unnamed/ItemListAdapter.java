package unnamed;

import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a paged list. A new list is compared with the shown one item by item, so only
 * the rows that changed are rebound; pages that load later are passed on as they come.
 */
public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Differ differ;

    protected ItemListAdapter(DiffCallback2<T> diffCallback) {
        differ = new Differ(diffCallback);
    }

    public final void submitList(PagedList<T> list, Runnable commitCallback) {
        differ.submitList(list, commitCallback);
    }

    public final PagedList<T> getCurrentList() {
        return differ.current;
    }

    /** The item at the position; the list loads the pages around it. */
    public final T b(int position) {
        differ.current.loadAround(position);
        return differ.current.get(position);
    }

    public final T getItem(int position) {
        return b(position);
    }

    @Override
    public int getItemCount() {
        return differ.current == null ? 0 : differ.current.size();
    }

    /** Holds the shown list and turns list changes into adapter notifications. */
    public final class Differ {
        private final DiffCallback2<T> diffCallback;
        PagedList<T> current;

        private final AdapterDataObserverBase pageCallback = new AdapterDataObserverBase() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        };

        Differ(DiffCallback2<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        private List<T> snapshot(PagedList<T> list) {
            List<T> items = new ArrayList<>();
            for (int i = 0; list != null && i < list.size(); i++) {
                items.add(list.get(i));
            }
            return items;
        }

        /** Shows the list, then runs commitCallback (if any). */
        public void submitList(PagedList<T> list, Runnable commitCallback) {
            if (list != current) {
                List<T> oldItems = snapshot(current);
                List<T> newItems = snapshot(list);
                if (current != null) {
                    current.removeWeakCallback(pageCallback);
                }
                current = list;
                DiffUtil.calculateDiff(new DiffUtilCallback() {
                    @Override
                    public int getOldListSize() {
                        return oldItems.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newItems.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldPosition, int newPosition) {
                        T oldItem = oldItems.get(oldPosition);
                        T newItem = newItems.get(newPosition);
                        // Placeholders of pages not loaded yet only match each other.
                        return oldItem == null || newItem == null ? oldItem == newItem
                                : diffCallback.areItemsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldPosition, int newPosition) {
                        T oldItem = oldItems.get(oldPosition);
                        return oldItem == null || diffCallback.areContentsTheSame(oldItem, newItems.get(newPosition));
                    }
                }).dispatchTo(ItemListAdapter.this);
                if (list != null) {
                    list.addWeakCallback(null, pageCallback);
                }
            }
            if (commitCallback != null) {
                commitCallback.run();
            }
        }
    }
}
