/*
 * Image-load callback for a link card: a failure puts the paper placeholder back into the holder's
 * image view and returns true, while a ready resource returns false.
 */
package unnamed;

final class ImageLoadFallbackListener implements ImageLoadCallback {
  final LinkCardViewHolder holder;

  public ImageLoadFallbackListener(LinkCardViewHolder linkCardViewHolder) {
    this.holder = linkCardViewHolder;
  }

  @Override
  public final boolean onLoadFailed(ImageLoadError imageLoadError) {
    this.holder.imageView.setImageResource(R.drawable.ic_paper_vd);
    return true;
  }

  @Override
  public final boolean onResourceReady(Object obj, int i) {
    return false;
  }
}
