/*
 * Runnable that grows a view's touch area to at least minTouchSize in each dimension. It does this
 * by installing a TouchDelegate with an enlarged hit rectangle on another view. Sizes are read
 * when run is called, so the views need to have been laid out; before layout their sizes are zero.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateExpander
    implements Runnable
{
    private final int minTouchSize;
    private final View targetView;
    private final View delegateView;

    public TouchDelegateExpander(int i, View view, View view1)
    {
        minTouchSize = i;
        targetView = view;
        delegateView = view1;
    }

    // Grows the target's hit rect so it reaches the minimum touch size
    @Override
    public final void run()
    {
        int i = minTouchSize;
        View view = targetView;
        View view1 = delegateView;
        // Half the shortfall is added on each side, rounded up. For example, minimum 48 and height
        // 30 give 9 per side, total 48; height 31 gives ceil(8.5) = 9, total 49.
        int j = (int)Math.ceil((float)(i - view.getHeight()) / 2.0F);
        int k = (int)Math.ceil((float)(i - view.getWidth()) / 2.0F);
        // A view already at least minTouchSize on both axes gets no delegate, and the delegate
        // view's current one is left in place.
        if(j > 0 || k > 0)
        {
            Rect rect = new Rect();
            // getHitRect gives the rectangle in the parent's coordinates, the space TouchDelegate
            // expects for the view it is set on.
            view.getHitRect(rect);
            if(j > 0)
            {
                rect.top -= j;
                rect.bottom += j;
            }
            if(k > 0)
            {
                rect.left -= k;
                rect.right += k;
            }
            view1.setTouchDelegate(new TouchDelegate(rect, view));
        }
    }
}
