/*
 * Forwards every scroll callback to the carousel's snapToPosition and ignores the dx and dy
 * deltas, so snapToPosition runs once per scroll step while the list moves.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    final CarouselRecyclerView carousel;

    public CarouselScrollListener(final CarouselRecyclerView carousel) {
        super();
        this.carousel = carousel;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        this.carousel.snapToPosition();
    }
}
