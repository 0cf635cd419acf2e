/*
 * Binds a Link into a card view. It sets the content description and title, paints the background
 * from a colour derived once and cached on the link, and loads the logo from an image URL that is
 * also derived once and cached. A recycled holder first clears the previous image request and
 * shows the paper placeholder, and ImageLoadFallbackListener puts that placeholder back if loading
 * fails.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

final class LinkCardViewHolder extends BaseItemViewHolder<Link> {
  /**
   * Dark scrim (alpha 137) drawn as the outer layer behind opaque white cards, so a white card
   * still shows an edge.
   */
  private static final int SCRIM_COLOR = Color.argb(137, 0, 0, 0);
  private final View backgroundView;
  private final TextView titleView;
  public final ImageView imageView;

  public LinkCardViewHolder(View view, ImageLoader imageLoader) {
    super(view, imageLoader);
    this.backgroundView = view.findViewById(R.id.links_card_background);
    this.titleView = (TextView) view.findViewById(R.id.links_card_title);
    this.imageView = (ImageView) view.findViewById(R.id.links_card_logo);
  }

  @Override
  public final void bind(Link link) {
    Integer num;
    super.bind(link);
    this.itemView.setTag(R.id.links_card_key, link);
    View view = this.itemView;
    view.setContentDescription(view.getResources().getString(R.string.links_card_description, link.link.title));
    View view2 = this.backgroundView;
    // cachedColor is computed on the first bind and reused afterwards. Components in 0..1 are
    // scaled to 0..255 by truncation.
    Integer num2 = link.cachedColor;
    if (num2 != null) {
      num = num2;
    } else {
      ColorValue colorValue = link.link.color;
      if (colorValue == null) {
        colorValue = ColorValue.DEFAULT;
      }
      int i = (int) (colorValue.red * 255.0f);
      int i2 = (int) (colorValue.green * 255.0f);
      int i3 = (int) (colorValue.blue * 255.0f);
      ColorSpace colorSpace = colorValue.alpha;
      if (colorSpace != null) {
        link.cachedColor = Integer.valueOf(Color.argb((int) (colorSpace.value * 255.0f), i, i2, i3));
      } else {
        // Without alpha, pure white stays opaque, pure black gets alpha 30 and any other colour
        // gets alpha 61. For example, (0.2, 0.4, 0.6) gives (51, 102, 153) at alpha 61.
        if (i == 255 && i2 == 255 && i3 == 255) {
          link.cachedColor = Integer.valueOf(Color.rgb(255, 255, 255));
        } else if (i == 0 && i2 == 0 && i3 == 0) {
          link.cachedColor = Integer.valueOf(Color.argb(30, 0, 0, 0));
        } else {
          link.cachedColor = Integer.valueOf(Color.argb(61, i, i2, i3));
        }
      }
      num = link.cachedColor;
    }
    int intValue = num;
    Resources resources = this.itemView.getResources();
    float dimension = resources.getDimension(R.dimen.links_card_border_radius);
    // -1 is opaque white (0xFFFFFFFF), reached by the white case above or by white with an
    // explicit alpha of 1. It gets the scrim layer plus a white layer inset by the border size,
    // with half the corner radius.
    if (intValue == -1) {
      PaintDrawable paintDrawable = new PaintDrawable(SCRIM_COLOR);
      paintDrawable.setCornerRadius(dimension);
      PaintDrawable paintDrawable2 = new PaintDrawable(-1);
      paintDrawable2.setCornerRadius(dimension / 2.0f);
      PaintDrawable[] paintDrawableArr = {paintDrawable, paintDrawable2};
      LayerDrawable layerDrawable = new LayerDrawable(paintDrawableArr);
      int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.links_card_border_size);
      layerDrawable.setLayerInset(1, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
      view2.setBackground(layerDrawable);
    } else {
      PaintDrawable paintDrawable3 = new PaintDrawable(intValue);
      paintDrawable3.setCornerRadius(dimension);
      view2.setBackground(paintDrawable3);
    }
    this.titleView.setText(link.link.title);
    // Cancelling the old request and showing the placeholder first keeps a recycled card from
    // showing the previous link's logo while the new one loads.
    this.imageLoader.clear(this.imageView);
    ImageView imageView = this.imageView;
    imageView.setImageResource(R.drawable.ic_paper_vd);
    ImageLoader imageLoader = this.imageLoader;
    String str = link.cachedImageUrl;
    if (str == null) {
      String str2 = link.link.image;
      if (true == str2.isEmpty()) {
        str2 = "generic.png";
      }
      String normalized = StringUtil.nullToEmpty(str2);
      if (normalized.startsWith("https://")) {
        link.cachedImageUrl = str2;
        str = link.cachedImageUrl;
      } else {
        int indexOf = str2.indexOf(".");
        if (indexOf >= 0) {
          str2 = str2.substring(0, indexOf);
        }
        String substring = str2.startsWith("/") ? str2.substring(1) : str2;
        link.cachedImageUrl = String.format(Locale.ENGLISH, "https://cdn.example/_/img/link_cards/%s-2x.png", substring);
        str = link.cachedImageUrl;
      }
    }
    imageLoader.load(ImageUtils.toImageModel(str))
        .listener(new ImageLoadFallbackListener(this))
        .apply(ImageOptions.defaults())
        .into(imageView);
  }
}
