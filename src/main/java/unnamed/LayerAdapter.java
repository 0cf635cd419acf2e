/*
 * Adapter for the properties list. It maps each PropertyAttribute to a title, text or color row
 * and appends one add row after the last item when the list is not empty. The owning fragment
 * fills items and passes itself on to the add row's click listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class LayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<PropertyAttribute<String>> items = new ArrayList<>();
  private final InspectPropertiesFragment fragment;

  public LayerAdapter(InspectPropertiesFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * View types are 0 for titles, 1 for text, 2 for colors and 3 for the trailing add row. With 3
   * items the count is 4, and position 3 gets type 3 before items.get could go out of range.
   */
  @Override
  public final int getItemViewType(int position) {
    if (!items.isEmpty() && position == items.size()) {
      return 3;
    }
    PropertyAttribute<String> propertyAttribute = items.get(position);
    // isTitle is checked before isColor, so an item flagged as both renders as a title.
    if (propertyAttribute.isTitle) {
      return 0;
    }
    if (propertyAttribute.isColor) {
      return 2;
    }
    return 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The add row's holder is not an ItemBinder, so it is skipped, which also avoids reading items
    // at index size().
    if (viewHolder instanceof ItemBinder) {
      ((ItemBinder) viewHolder).bind(items.get(position));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1) {
      return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item_text, parent, false));
    }
    if (viewType == 2) {
      return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item_color, parent, false));
    }
    if (viewType == 0) {
      return new SingleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item_title, parent, false));
    }
    // Any view type other than 0, 1 or 2 falls through to the add row.
    return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item_add, parent, false), fragment);
  }

  @Override
  public final int getItemCount() {
    // An empty list shows nothing at all, not even the add row.
    if (items.isEmpty()) {
      return 0;
    }
    // One extra row at the end for the button row
    return items.size() + 1;
  }
}
