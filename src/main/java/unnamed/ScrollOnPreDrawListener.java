/*
 * One-shot pre-draw listener for a card: it removes itself first, then updates the checked state
 * for the holder's current adapter position if selection is on. It returns true so the pending
 * draw goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  final ItemCardViewHolder holder;

  public ScrollOnPreDrawListener(ItemCardViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onPreDraw() {
    int initialPosition = ItemCardViewHolder.INITIAL_POSITION;
    holder.checkOverlay.getViewTreeObserver().removeOnPreDrawListener(this);

    if (holder.actionHelper != null) {
      holder.actionHelper.updateChecked( /* position= */ holder.getAdapterPosition());
    }

    return true;
  }
}
