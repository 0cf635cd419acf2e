/*
 * CarouselTask posts this after it sets the carousel's padding, so it runs on a later pass of the
 * view's message queue. It deselects the old snappedView and then selects and focuses the snap
 * helper's view. If the snap helper finds none, it uses the child it was built with. Finally it
 * scrolls to that view's layout position.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;

final class CarouselSnapRunnable implements Runnable {
    private final CarouselRecyclerView carousel;
    private final View child;

    public CarouselSnapRunnable(final CarouselRecyclerView carousel, final View child) {
        this.carousel = carousel;
        this.child = child;
    }

    @Override
    public final void run() {
        final CarouselRecyclerView carousel = this.carousel;
        final View child = this.child;
        if (carousel.snappedView != null) {
            carousel.snappedView.setSelected(false);
        }
        final View snapView = carousel.snapHelper.findSnapView(carousel.getLayoutManager());
        // The fallback keeps snappedView non-null, which the next three lines rely on.
        carousel.snappedView = (snapView != null) ? snapView : child;
        carousel.snappedView.setSelected(true);
        carousel.snappedView.requestFocus();
        carousel.scrollToPosition(carousel.getChildLayoutPosition(carousel.snappedView));
    }
}
