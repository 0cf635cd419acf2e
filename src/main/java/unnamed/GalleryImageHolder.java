/*
 * Holds one GalleryImageView in a final field set at construction.
 */
package unnamed;

import com.google.android.apps.improv.main.widget.GalleryImageView;

/**
 * Holds a gallery image view.
 */
public final class GalleryImageHolder {
  public final GalleryImageView imageView;

  public GalleryImageHolder(GalleryImageView imageView) {
    this.imageView = imageView;
  }
}
