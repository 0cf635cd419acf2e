/*
 * Receives the bitmap that an image retriever loaded for an account.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onImageLoaded(Bitmap bitmap);
}
