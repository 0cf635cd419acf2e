/*
 * Binds a property row whose value is a color string, showing the name, the raw text and a swatch
 * tinted with the parsed color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ColorViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
  private final TextView titleView;
  private final TextView subtitleView;
  private final ImageView colorIcon;

  public ColorViewHolder(View view) {
    super(view);
    titleView = (TextView) view.findViewById(R.id.detail_title_text);
    subtitleView = (TextView) view.findViewById(R.id.detail_subtitle_text);
    colorIcon = (ImageView) view.findViewById(R.id.detail_icon);
  }

  @Override
  public final void bind(PropertyAttribute<String> propertyAttribute) {
    titleView.setText(propertyAttribute.name);
    subtitleView.setText((CharSequence) propertyAttribute.value);
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so a bad value
    // fails the bind.
    int color = Color.parseColor((String) propertyAttribute.value);
    // A fully transparent color such as "#00FF0000" has alpha 0 and would be invisible, so the
    // outlined square is used instead to keep the swatch visible.
    if (Color.alpha(color) == 0) {
      colorIcon.setImageResource(R.drawable.border_square_drawable);
    } else {
      colorIcon.setImageResource(R.drawable.square_drawable);
    }
    ((GradientDrawable) colorIcon.getBackground()).setColor(color);
  }
}
