/*
 * Adapts a future that yields a Bitmap to a BitmapCallback. Success passes the bitmap, and failure
 * logs a warning and passes null, so the target gets an answer in both cases.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

final class AvatarCallback implements FutureCallback {
  final BitmapCallback target;

  @Override
  public final void onFailure(Throwable t) {
    Log.w("AvatarRetriever", "Failed to load avatar.", t);
    this.target.onImageLoaded(null);
  }

  @Override
  public final void onSuccess(Object o) {
    Bitmap bitmap = (Bitmap) o;
    this.target.onImageLoaded(bitmap);
  }

  public AvatarCallback(BitmapCallback target) {
    this.target = target;
  }
}
