/*
 * Holds the inflated loading-indicator row; nothing is bound to it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class LoadingViewHolder extends RecyclerView.ViewHolder {

  public LoadingViewHolder(View itemView) {
    super(itemView);
  }

}
