/*
 * Scrolls a ScrollView to a stored point when run; PrototypeImageTarget posts it to restore a
 * saved page offset.
 */
package unnamed;

import android.graphics.Point;
import android.widget.ScrollView;

final class ScrollPositionTask implements Runnable {
    private final ScrollView scrollView;
    private final Point scrollPosition;

    @Override
    public final void run() {
        ScrollView scrollView = this.scrollView;
        Point point = this.scrollPosition;
        scrollView.scrollTo(point.x, point.y);
    }

    public ScrollPositionTask(ScrollView scrollView, Point point) {
        this.scrollView = scrollView;
        this.scrollPosition = point;
    }
}
