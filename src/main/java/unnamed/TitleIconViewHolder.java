/*
 * Holds the toggle row's title and icon, using the same view ids as a color row, found once when
 * the holder is created.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TitleIconViewHolder extends ViewHolder {

  public final ImageView iconView;
  public final TextView titleView;

  public TitleIconViewHolder(View view) {
    super(view);
    this.titleView = (TextView)view.findViewById(R.id.item_view_title);
    this.iconView = (ImageView)view.findViewById(R.id.item_view_icon);
  }

}
