/*
 * Row holder for the extra row after the property list; the two-argument constructor attaches an
 * ImageDimensionsClickListener to the add_dimensions_button, while the one-argument constructor
 * leaves it unwired.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class AddViewHolder extends RecyclerView.ViewHolder {
  public static final int NONE = 0;

  public AddViewHolder(View view) {
    super(view);
  }

  public AddViewHolder(View view, InspectPropertiesFragment fragment) {
    super(view);
    view.findViewById(R.id.add_dimensions_button).setOnClickListener(
        new ImageDimensionsClickListener(fragment));
  }
}
