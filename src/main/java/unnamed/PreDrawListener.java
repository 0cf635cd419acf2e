/*
 * Runs once per bind. On the first pre-draw it unregisters itself, then refreshes the holder's
 * checked state for its current adapter position. Returning true lets the draw go ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CardViewHolder holder;

    public PreDrawListener(CardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onPreDraw() {
        final CardViewHolder holder = this.holder;
        holder.itemRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        holder.clickHandler.updateChecked(holder.getAdapterPosition());
        return true;
    }
}
