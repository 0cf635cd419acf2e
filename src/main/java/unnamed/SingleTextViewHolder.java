/*
 * Holder for section-header rows, which bind only the item's name into the section title view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class SingleTextViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    private final TextView titleView;

    public SingleTextViewHolder(View view) {
      super(view);
      titleView = (TextView) view.findViewById(R.id.detail_section_title);
    }

    @Override
    public final void bind(PropertyAttribute<String> propertyAttribute) {
      titleView.setText(propertyAttribute.name);
    }
  }
