/*
 * Base list adapter for Keyed items with stable ids taken from each item's getStableId. It also
 * resolves a list of positions to the items found there. The subclass supplies the diff callback
 * for list updates.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableItemsAdapter<T extends Keyed,
    VhT extends RecyclerView.ViewHolder> extends ItemListAdapter<T, VhT>
    implements SelectedItemsProvider<T> {

  private static final String TAG = SelectableItemsAdapter.class.getSimpleName();

  protected SelectableItemsAdapter(DiffCallback2<T> diffUtilItemCallback) {
    super(diffUtilItemCallback);
    setHasStableIds(true);
  }

  @Override
  public final long getItemId(int position) {
    // -1 when stable ids are off or no item exists at the position.
    if (hasStableIds()) {
      T item = b(position);
      if (item != null) {
        return item.getStableId();
      }
    }
    return -1L;
  }

  @Override
  public final List<T> getItemsAt(List<Integer> positions) {
    List<T> selectedItems = new ArrayList<>(positions.size());

    // Empty input returns hzi.c() before the loop runs.
    if (positions.isEmpty()) {
      return hzi.c();
    }

    for (int i = 0; i < positions.size(); i++) {
      // A position for which b throws IndexOutOfBoundsException is logged and skipped.
      try {
        Integer position = positions.get(i);
        T item = b(position);
        if (item != null) {
          // Null items are skipped, so the result can be shorter than the input: positions [0, 7]
          // over three items give one item.
          selectedItems.add(item);
        }
      } catch (IndexOutOfBoundsException ex) {
        Log.e(TAG, "Error selecting an item at position " + i, ex);
      }
    }

    return hzi.q(selectedItems);
  }
}
