/*
 * Image-load target for one prototype page. When the drawable arrives, it is shown stretched to
 * the view. The scroll position is saved or restored according to overlayMode. Then the page
 * transition runs between the page's ScrollView and the overlay ScrollView, using the animations
 * stored on the PrototypeView. The pendingPoints deque on PrototypeView is the state shared
 * between loads: one mode pushes the overlay's visible offset and another pops it to scroll back.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.apps.improv.main.fragment.prototype.PrototypeView;

public final class PrototypeImageTarget extends ImageTarget {
    final ImageView imageView;
    final PrototypeView prototypeView;
    final int overlayMode;
    final ImageView overlayView;
    final ScrollView overlayScrollView;
    final ScrollView scrollView;

    public PrototypeImageTarget(PrototypeView view, int i, int i2, ImageView image, int overlayMode,
            ImageView overlayView, ScrollView scrollView1, ScrollView scrollView2) {
        super(i, i2);
        this.prototypeView = view;
        this.imageView = image;
        this.overlayMode = overlayMode;
        this.overlayView = overlayView;
        this.scrollView = scrollView1;
        this.overlayScrollView = scrollView2;
    }

    /**
     * Empty on purpose here: nothing is released when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, ImageTransition transition) {
        Drawable drawable = (Drawable) obj;
        this.imageView.setImageDrawable(drawable);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        PrototypeView prototypeView = this.prototypeView;
        int i = this.overlayMode;
        ImageView overlayView = this.overlayView;
        ScrollView scrollView = this.scrollView;
        ScrollView overlayScrollView = this.overlayScrollView;
        // Switches on overlayMode - 1: overlayMode 2 pushes the overlay's visible top-left onto
        // pendingPoints, overlayMode 3 pops the latest point and scrolls the page there, and other
        // values do neither.
        switch (i - 1) {
            case 1:
                Rect rect = new Rect();
                overlayView.getLocalVisibleRect(rect);
                // When no part of the overlay is visible, nothing is pushed.
                if (!rect.isEmpty()) {
                    prototypeView.pendingPoints.addFirst(new Point(rect.left, rect.top));
                    break;
                }
                break;
            case 2:
                if (!prototypeView.pendingPoints.isEmpty()) {
                    Point point = prototypeView.pendingPoints.removeFirst();
                    // The scroll is posted to the view's message queue rather than done now.
                    scrollView.post(new ScrollPositionTask(scrollView, point));
                    break;
                }
                break;
        }
        PrototypeAnimations prototypeAnimations = this.prototypeView.pageState;
        ImageView[] imageViewArr = new ImageView[1];
        imageViewArr[0] = this.overlayView;
        // Animations still running on both scroll views are cleared before new ones start.
        overlayScrollView.clearAnimation();
        scrollView.clearAnimation();
        // No animations: the page comes to the front at once and the overlay image is blanked.
        // Only the first: the page animates in and comes to the front at start, while the overlay
        // fades out over the same duration. Only the second: the overlay animates, and the page
        // comes to the front when it ends. Both: the overlay runs the second while the page runs
        // the first.
        if (prototypeAnimations.firstAnimation == null && prototypeAnimations.secondAnimation == null) {
            scrollView.bringToFront();
            PrototypeAnimations.clearImages(imageViewArr);
        } else if (prototypeAnimations.firstAnimation == null || prototypeAnimations.secondAnimation == null) {
            if (prototypeAnimations.firstAnimation != null) {
                // bringToFrontOnStart true raises the page as soon as its animation starts.
                PrototypeAnimations.attachListener(scrollView, prototypeAnimations.firstAnimation, true, imageViewArr);
                long duration = prototypeAnimations.firstAnimation.getDuration();
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(duration);
                overlayScrollView.startAnimation(alphaAnimation);
                scrollView.startAnimation(prototypeAnimations.firstAnimation);
                return;
            }
            // The listener sits on the overlay's animation here, so the page is raised and the
            // overlay blanked when it ends.
            PrototypeAnimations.attachListener(scrollView, prototypeAnimations.secondAnimation, false, imageViewArr);
            overlayScrollView.startAnimation(prototypeAnimations.secondAnimation);
        } else {
            PrototypeAnimations.attachListener(scrollView, prototypeAnimations.secondAnimation, false, imageViewArr);
            overlayScrollView.startAnimation(prototypeAnimations.secondAnimation);
            scrollView.startAnimation(prototypeAnimations.firstAnimation);
        }
    }
}
