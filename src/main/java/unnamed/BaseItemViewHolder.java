package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseItemViewHolder<T extends MetadataSource>
    extends RecyclerView.ViewHolder {

  public final ImageLoader imageLoader;

  public BaseItemViewHolder(View itemView, ImageLoader imageLoader) {
    super(itemView);
    this.imageLoader = imageLoader;
  }

  /**
   * Fits the image bounds inside the default size and keeps the aspect ratio. With width 400,
   * height 200 and a default of 100x100, the scales are 0.25 and 0.5; the smaller one gives
   * 100x50. A zero in either bound keeps the defaults.
   */
  public static BitmapImageRequest computeImageSize(EntryMessage thumbnail, int defaultWidth,
                                             int defaultHeight) {
    BoundsMessage imageBound = (thumbnail.bounds != null) ? thumbnail.bounds :
        BoundsMessage.DEFAULT_INSTANCE;

    int newWidth = defaultWidth;
    int newHeight = defaultHeight;

    if ((imageBound.height != 0) && (imageBound.width != 0)) {
      // Scale the image bounds to fit the default size, keeping the aspect ratio
      float widthScale = (float) defaultWidth / imageBound.width;
      float heightScale = (float) defaultHeight / imageBound.height;

      float scaleFactor = Math.min(widthScale, heightScale);
      // The int casts truncate toward zero.
      newWidth = (int) (imageBound.width * scaleFactor);
      newHeight = (int) (imageBound.height * scaleFactor);
    }

    return (new BitmapImageRequest()).r(newWidth, newHeight).G();
  }

  public void bind(T item) {
    // Tags are cleared first, so a holder reused for a new item does not keep the old item.
    AccessibilityHelper.clearVisualElementTags(itemView);
    VisualElement visualElement = AccessibilityHelper.getVisualElementTag(itemView);
    if (visualElement != null) {
      visualElement.metadataSource = item;
    }
  }

  public void recycle() {
  }
}
