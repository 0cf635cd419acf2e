/*
 * Holds the image loader used for layer bitmaps and computes the size a layer image is loaded at.
 */
package unnamed;

import android.util.Size;
import android.util.SizeF;

public final class ImageSizer {

  public CredentialsManager repository;
  ImageLoader imageLoader;

  /**
   * Shrinks the original to fit within 1.5 times maxSize, keeping aspect ratio and rounding up; it
   * never enlarges. Example: max 100x100 and original 300x200 give min(0.5, 0.75) = 0.5, so
   * 150x100.
   */
  public static Size computeTargetSize(Size maxSize, SizeF originalSize) {
    double scaleFactor = Math.min((maxSize.getWidth() * 1.5f) / originalSize.getWidth(),
        (maxSize.getHeight() * 1.5f) / originalSize.getHeight());
    return new Size(
        (scaleFactor < 1.0) ? (int) Math.ceil(originalSize.getWidth() * scaleFactor) : (int) originalSize.getWidth(),
        (scaleFactor < 1.0) ? (int) Math.ceil(originalSize.getHeight() * scaleFactor)
            : (int) originalSize.getHeight());
  }
}
