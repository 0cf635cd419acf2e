/*
 * Holds a color row's title and check icon, found once by id when the holder is created so binding
 * avoids lookups.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder extends ViewHolder {

  public final ImageView iconView;
  public final TextView titleView;

  public ItemViewHolder(View view) {
    super(view);
    this.titleView = (TextView)view.findViewById(R.id.item_view_title);
    this.iconView = (ImageView)view.findViewById(R.id.item_view_icon);
  }
}
