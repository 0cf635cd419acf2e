/*
 * Image-load callback for a project card: on success it turns the card background white (-1 is
 * opaque white as an ARGB int), and on failure it shows the card's placeholder. It returns false
 * on success and true on failure.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class CardImageLoadListener implements ImageLoadCallback {
    final CardItemViewHolder cardViewHolder;

    @Override
    public final boolean onResourceReady(Object resource, int resourceIndex) {
        Drawable drawable = (Drawable) resource;
        this.cardViewHolder.card.setCardBackgroundColor(-1);
        return false;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError imageLoadError) {
        this.cardViewHolder.placeholder.setVisibility(0);
        return true;
    }

    public CardImageLoadListener(CardItemViewHolder aViewHolder) {
        this.cardViewHolder = aViewHolder;
    }
}
