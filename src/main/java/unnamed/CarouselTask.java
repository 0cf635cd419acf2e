/*
 * Runnable that carries one of two carousel jobs, chosen by which constructor builds it. Mode 0
 * fades each visible item's image by its distance from the carousel's centre. Mode 1 pads the
 * carousel so that an end item can sit centred, scrolls to the saved snappedIndex, and posts a
 * CarouselSnapRunnable to select the snapped item.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.improv.main.widget.CarouselRecyclerView;

public final class CarouselTask implements Runnable {
    // 0 fades items by their distance from the centre, 1 centres the first item with padding.
    private final int mode;
    private final CarouselRecyclerView carousel;

    public CarouselTask(final CarouselRecyclerView carousel) {
        super();
        this.mode = 0;
        this.carousel = carousel;
    }

    // The array only selects this overload.
    public CarouselTask(final CarouselRecyclerView carousel, final byte[] overloadMarker) {
        super();
        this.mode = 1;
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final CarouselRecyclerView carousel = this.carousel;
                // With no child there is nothing to measure, so scrollPending is reset to false
                // and no padding is applied.
                if (carousel.getChildCount() == 0) {
                    Log.e(CarouselRecyclerView.TAG, "Failed to set padding");
                    carousel.scrollPending.set(false);
                    return;
                }
                final View child = carousel.getChildAt(0);
                final Rect rect = new Rect();
                carousel.getDecoratedBoundsWithMargins(child, rect);
                // The padding is half the carousel width minus half the first item's decorated
                // width. For example, a width of 1080 and an item of 400 give 540 - 200 = 340 on
                // each side, which centres an item of that size at either end of the list.
                final int n = carousel.getWidth() / 2 - rect.width() / 2;
                carousel.setPadding(n, 0, n, 0);
                // A negative snappedIndex means none is saved, so the list starts at item 0.
                carousel.scrollToPosition((carousel.snappedIndex >= 0) ? carousel.snappedIndex : 0);
                carousel.post(new CarouselSnapRunnable(carousel, child));
                carousel.snapToPosition();
                break;
            }
            case 0: {
                final CarouselRecyclerView carousel2 = this.carousel;
                for (int i = 0; i < carousel2.getChildCount(); ++i) {
                    final View child2 = carousel2.getChildAt(i);
                    // Each child must contain an ImageView with itemLayoutId, otherwise setAlpha
                    // throws.
                    final ImageView imageView = (ImageView)child2.findViewById(carousel2.itemLayoutId);
                    final double n2 = child2.getLeft() + child2.getRight();
                    Double.isNaN(n2);
                    final double n3 = carousel2.getLeft() + carousel2.getRight();
                    Double.isNaN(n3);
                    // Squared horizontal distance between the child's centre and the centre taken
                    // from the carousel's left and right.
                    final double pow = Math.pow(n2 / 2.0 - n3 / 2.0, 2.0);
                    final double n4 = child2.getWidth();
                    Double.isNaN(n4);
                    final double pow2 = Math.pow(n4 / 1.5, 2.0);
                    // Gaussian falloff with sigma equal to the child width divided by 1.5. For a
                    // width of 300, sigma is 200, so alpha is 1 at the centre, about 0.61 at 200
                    // px and about 0.14 at 400 px.
                    imageView.setAlpha((float)Math.exp(-pow / (pow2 + pow2)));
                }
            }
        }
    }
}
