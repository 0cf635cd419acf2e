/*
 * Asks the carousel to post a snap when its adapter reports a full data change, or an insert of at
 * least one item. Removals and moves trigger nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;

public final class CarouselAdapterObserver extends RecyclerView.AdapterDataObserver {
    final CarouselRecyclerView carousel;

    public CarouselAdapterObserver(final CarouselRecyclerView carousel) {
        super();
        this.carousel = carousel;
    }

    @Override
    public final void onChanged() {
        this.carousel.postSnap();
    }

    @Override
    public final void onItemRangeInserted(final int n, final int n2) {
        if (n2 > 0) {
            this.carousel.postSnap();
        }
    }
}
