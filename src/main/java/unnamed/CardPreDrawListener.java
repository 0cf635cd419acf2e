/*
 * One-shot pre-draw hook for a card: before the frame draws, it unregisters itself and refreshes
 * the card's checked overlay for its current adapter position. It returns true, so the draw
 * proceeds.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class CardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CardItemViewHolder host;

    @Override
    public final boolean onPreDraw() {
        CardItemViewHolder aViewHolder = this.host;
        int viewType = CardItemViewHolder.VIEW_TYPE;
        // Removing the listener first makes it run once per registration.
        aViewHolder.thumbnailFrame.getViewTreeObserver().removeOnPreDrawListener(this);
        CardItemViewHolder aViewHolder2 = this.host;
        CheckableItemView aCheckableItemView = aViewHolder2.expander;
        // expander is null on cards built without a selection state.
        if (aCheckableItemView != null) {
            aCheckableItemView.updateChecked(aViewHolder2.getAdapterPosition());
        }
        return true;
    }

    public CardPreDrawListener(CardItemViewHolder aViewHolder) {
        this.host = aViewHolder;
    }
}
