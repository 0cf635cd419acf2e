/*
 * Tracks which carousel item is selected as scrolling starts and stops. Any state other than 0,
 * which is RecyclerView's idle state, deselects the current snappedView. On return to idle, the
 * snap helper's view becomes snappedView and is selected and focused, and the carousel's
 * scrollListener is notified if it is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;

public final class CarouselScrollStateListener extends RecyclerView.OnScrollListener {
    final CarouselRecyclerView carousel;

    public CarouselScrollStateListener(final CarouselRecyclerView carousel) {
        super();
        this.carousel = carousel;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState != 0) {
            if (this.carousel.snappedView != null) {
                this.carousel.snappedView.setSelected(false);
            }
            return;
        }
        final CarouselRecyclerView carousel = this.carousel;
        final View snapView = carousel.snapHelper.findSnapView(carousel.getLayoutManager());
        // With no snap view, such as in an empty list, snappedView keeps its old view, now
        // deselected, and no update is sent.
        if (snapView == null) {
            return;
        }
        this.carousel.snappedView = snapView;
        this.carousel.snappedView.setSelected(true);
        this.carousel.snappedView.requestFocus();
        if (this.carousel.scrollListener != null) {
            this.carousel.scrollListener.onUpdate();
        }
    }
}
