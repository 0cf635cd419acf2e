/*
 * Image-load callback for one ItemCardViewHolder. On failure it makes the holder's thumbnail view
 * visible again and returns true. On success it calls cardView.a(-1) and returns false.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

final class ImageLoadListener implements ImageLoadCallback {
  final ItemCardViewHolder holder;
  @Override
  public boolean onLoadFailed(ImageLoadError e) {
    holder.thumbnail.setVisibility(View.VISIBLE);
    return true;
  }

  @Override
  public boolean onResourceReady(Object resource, int level) {
    Drawable drawable = (Drawable) resource;
    holder.cardView.a( /* color= */ -1);
    return false;
  }

  public ImageLoadListener(ItemCardViewHolder holder) {
    this.holder = holder;
  }
}
