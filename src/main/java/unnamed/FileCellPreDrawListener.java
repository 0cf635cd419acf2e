/*
 * Refreshes a file card's checked state once, just before its thumbnail next draws, then detaches
 * itself from the view tree observer.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class FileCellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FileCellViewHolder holder;

    @Override
    public final boolean onPreDraw() {
        int noFlags = FileCellViewHolder.NO_FLAGS;
        this.holder.thumbnail.getViewTreeObserver().removeOnPreDrawListener(this);
        FileCellViewHolder holder = this.holder;
        holder.menuHelper.updateChecked(holder.getAdapterPosition());
        // Returning true lets the pending draw go ahead.
        return true;
    }

    public FileCellPreDrawListener(FileCellViewHolder holder) {
        this.holder = holder;
    }
}
