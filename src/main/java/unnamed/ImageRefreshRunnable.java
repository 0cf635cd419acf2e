package unnamed;

import com.google.android.apps.improv.main.widget.GalleryImageView;

/** Refreshes the gallery image view with its current image */
public final class ImageRefreshRunnable implements Runnable {
  @Override
  public final void run() {
    // Reads the current image when run, not when posted, so later changes are used.
    this.imageView.refreshImage(this.imageView.currentImage);
  }

  private final GalleryImageView imageView;

  public ImageRefreshRunnable(GalleryImageView imageView) {
    this.imageView = imageView;
  }
}
