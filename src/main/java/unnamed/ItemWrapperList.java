/*
 * Keeps a synchronized list of items paired with a RecyclerView adapter. Every add appends and
 * notifies the adapter at the insertion index, so the adapter sees positions that match the list.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class ItemWrapperList<T extends MetadataSource> {

  public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

  public final List<T> items;

  public ItemWrapperList(
      RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, Collection<T> items) {
    this.adapter = adapter;
    // The list is a new synchronized copy; later changes to the caller's collection do not reach
    // it.
    this.items = Collections.synchronizedList(new ArrayList<T>());
    addItems(items);
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public void addItem(T item) {
    // Null items are ignored and the adapter is not notified.
    if (item == null) {
      return;
    }
    int index = items.size();
    items.add(item);
    adapter.notifyItemInserted(index);
  }

  public void addItems(Collection<T> items) {
    if (items == null) {
      return;
    }
    // The parameter hides the field: with 3 stored items and 2 new ones, the adapter is told of 2
    // insertions starting at position 3.
    int startIndex = this.items.size();
    this.items.addAll(items);
    adapter.notifyItemRangeInserted(startIndex, items.size());
  }

  public int getCount() {
    return items.size();
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

}
