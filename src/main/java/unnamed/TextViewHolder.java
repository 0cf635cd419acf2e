/*
 * Holder for plain property rows: it shows the name as the title and the string value as the
 * subtitle. LayerAdapter uses it for items that are neither titles nor colors.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class TextViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
  private final TextView titleView;
  private final TextView subtitleView;

  public TextViewHolder(View view) {
    super(view);
    titleView = (TextView) view.findViewById(R.id.detail_title_text);
    subtitleView = (TextView) view.findViewById(R.id.detail_subtitle_text);
  }

  @Override
  public final void bind(PropertyAttribute<String> propertyAttribute) {
    titleView.setText(propertyAttribute.name);
    // The value is set as text unchanged, with no parsing, unlike color rows.
    subtitleView.setText((CharSequence) propertyAttribute.value);
  }
}
