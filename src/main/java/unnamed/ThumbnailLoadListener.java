/*
 * Handles the result of one card's thumbnail load. A failure reveals the front card's placeholder
 * overlay, and a success turns that card white and hides the overlay. Both paths schedule the
 * fragment's scroll action.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

final class ThumbnailLoadListener implements ImageLoadCallback {
    final CardViewHolder holder;
    final CardView cardView;

    public ThumbnailLoadListener(CardViewHolder holder, CardView cardView) {
        this.holder = holder;
        this.cardView = cardView;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError resource) {
        holder.thumbnails[0].setBackgroundColor(Color.TRANSPARENT);
        // A failure on any card, not only the front one, clears the first thumbnail's background
        // and shows the overlay.
        holder.overlayView.setVisibility(View.VISIBLE);
        holder.fragment.scheduleScrollAction();
        return true;
    }

    @Override
    public final boolean onResourceReady(Object e, int errorCode) {
        Drawable errorDrawable = (Drawable) e;
        // White replaces the thumbnail background color that bind set, and only on this listener's
        // own card.
        cardView.setCardBackgroundColor(Color.WHITE);
        holder.overlayView.setVisibility(View.GONE);
        holder.fragment.scheduleScrollAction();
        return false;
    }
}
