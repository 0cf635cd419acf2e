/*
 * Image attacher with fixed zoom levels: medium 2 and maximum 4. It uses the CENTER scale type and
 * unregisters itself from the view's global layout listeners. Every postScale focus point is
 * shifted by the view's left and top padding before the superclass applies it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Attacher with fixed zoom levels that offsets the scale focus by the view's padding.
 */
public final class PaddingAwareAttacher extends ImageViewAttacher {
  public PaddingAwareAttacher(ImageView imageView) {
    super(imageView);
    // Each level is checked before it is assigned. The first check uses the current medium value
    // with the new maximum, and the second uses the new medium.
    checkZoomLevels(minimumScale, this.mediumScale, 4.0F);
    this.maximumScale = 4.0F;
    ImageViewAttacher.checkZoomLevels(minimumScale, 2.0F, 4.0F);
    this.mediumScale = 2.0F;
    setScaleType(ImageView.ScaleType.CENTER);
    ViewTreeObserver vto = imageView.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.removeOnGlobalLayoutListener(this);
    }
  }

  @Override
  public final void postScale(float scaleFactor, float focusX, float focusY) {
    ImageView imageView = this.getImageView();
    if (imageView != null) {
      int paddingLeft = imageView.getPaddingLeft();
      int paddingTop = imageView.getPaddingTop();
      // Example: padding 24 left and 48 top turn a focus of (300, 500) into (276, 452). Without an
      // image view, the scale is ignored.
      super.postScale(scaleFactor, focusX - (float) paddingLeft, focusY - (float) paddingTop);
    }
  }
}
