/*
 * Fills the picker dialog's list with one row per named color, then a spacer row and a
 * high-contrast toggle row, and writes a click on a row into the shared HighlightPreferences
 * observables before dismissing the dialog. Each row's current value is stored as a view tag when
 * it is bound; onClick reads the tag's type to tell a color choice (Integer) from the toggle
 * (Boolean).
 */
package unnamed;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

final class HighlightColorAdapter extends Adapter<ViewHolder> implements View.OnClickListener {

  /**
   * Rows in display order: type 0 colors, then one type 1 row with empty text, then one type 2
   * toggle.
   */
  private final List<ItemAndType> items;
  private final DialogFragmentBase host;
  /**
   * Color values are indexed by row position, which works because the color rows come first; the
   * values array must be at least as long as the names array.
   */
  private final int[] colors;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    return this.items.get(position).itemType;
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    // Type 1 falls to default and binds nothing.
    switch (this.items.get(position).itemType) {
    case 0:
      ItemViewHolder itemHolder = (ItemViewHolder)holder;
      String colorName = this.items.get(position).itemString;
      int color = this.colors[position];
      // The tag holds the row's value itself (a speed in percent), which onClick stores in
      // selectedColorIndex. Selection is therefore matched by value, not by index.
      itemHolder.itemView.setTag(R.id.item_tag, Integer.valueOf(color));
      itemHolder.titleView.setText(colorName);
      // With the initial value 100, only a row whose value is 100 gets the check.
      Object selectedValue = HighlightPreferences.selectedColorIndex.value;
      boolean isSelected = false;
      if (selectedValue != null) {
        int selectedColor = ((Integer) HighlightPreferences.selectedColorIndex.value).intValue();
        isSelected = false;
        if (selectedColor == color) {
          isSelected = true;
        }
      }
      ImageView checkIcon = itemHolder.iconView;
      int checkVisibility;
      // 0 and 4 are the platform's visible and invisible values, so an unchecked icon keeps its
      // space.
      if (true == isSelected) {
        checkVisibility = 0;
      } else {
        checkVisibility = 4;
      }
      checkIcon.setVisibility(checkVisibility);
      return;
    case 2:
      TitleIconViewHolder toggleHolder = (TitleIconViewHolder)holder;
      String toggleTitle = this.items.get(position).itemString;
      Object toggleValue = HighlightPreferences.toggleState.value;
      boolean isOn = false;
      if (toggleValue != null) {
        int toggle = ((Integer) HighlightPreferences.toggleState.value).intValue();
        isOn = false;
        if (toggle == 1) {
          isOn = true;
        }
      }
      // The tag stores the state at bind time; onClick flips it, so a row showing on sends 0 and a
      // row showing off sends 1.
      toggleHolder.itemView.setTag(R.id.item_tag, Boolean.valueOf(isOn));
      toggleHolder.titleView.setText(toggleTitle);
      ImageView toggleIcon = toggleHolder.iconView;
      int toggleVisibility;
      if (true == isOn) {
        toggleVisibility = 0;
      } else {
        toggleVisibility = 4;
      }
      toggleIcon.setVisibility(toggleVisibility);
      return;
    default:
    }
  }

  @Override
  public final void onClick(View clicked) {
    Object tag = clicked.getTag(R.id.item_tag);
    if (tag instanceof Integer) {
      HighlightPreferences.selectedColorIndex.setValue((Integer) tag);
    } else if (tag instanceof Boolean) {
      Observable toggle = HighlightPreferences.toggleState;
      boolean wasOn = ((Boolean) tag).booleanValue();
      int newState = 1;
      if (wasOn) {
        newState = 0;
      }
      Integer newValue = Integer.valueOf(newState);
      toggle.setValue(newValue);
    }
    // The dialog closes after any click, whether or not a value changed.
    this.host.dismiss();
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Object holder;
    // Only color and toggle rows get this adapter as click listener; the spacer and any other type
    // use the add_item layout without one.
    switch (viewType) {
    case 0:
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_view, parent, false);
      ItemViewHolder itemHolder = new ItemViewHolder(itemView);
      itemView.setOnClickListener(this);
      holder = itemHolder;
      break;
    case 2:
      View toggleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_target_view, parent, false);
      TitleIconViewHolder toggleHolder = new TitleIconViewHolder(toggleView);
      toggleView.setOnClickListener(this);
      holder = toggleHolder;
      break;
    default:
      holder = new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_item, parent, false));
    }
    return (ViewHolder) holder;
  }

  public HighlightColorAdapter(DialogFragmentBase host) {
    this.host = host;
    Resources resources = host.getResources();
    this.items = new ArrayList();
    String[] colorNames = resources.getStringArray(R.array.material_filter_color_names);
    int count = colorNames.length;

    for (int i = 0; i < count; ++i) {
      String colorName = colorNames[i];
      this.items.add(ItemAndType.create(colorName, 0));
    }

    // The spacer and toggle rows follow the colors, so with count names their positions are count
    // and count + 1.
    this.items.add(ItemAndType.create("", 1));
    this.items.add(ItemAndType.create(resources.getString(R.string.item_text_view_high_contrast_title), 2));
    this.colors = resources.getIntArray(R.array.material_filter_color_values);
  }
}
