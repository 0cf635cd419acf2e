/*
 * Horizontal, non-reversed LinearLayoutManager that caps each child's measured width at half the
 * manager's width. After the normal measure, it measures a child again only when the child is
 * wider than that cap, or taller than a positive layout height. The second measure keeps the
 * smaller size in each direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ProportionalLinearLayoutManager extends LinearLayoutManager {
    private final float widthRatio;

    public ProportionalLinearLayoutManager(final Context context) {
        super(context, 0, false);
        ActivityUtils.checkArgument(true);
        ActivityUtils.checkArgument(true);
        this.widthRatio = 0.5f;
    }

    @Override
    public final void measureChildWithMargins(final View view, final int n, final int n2) {
        super.measureChildWithMargins(view, n, n2);
        if (this.widthRatio != 0.0f) {
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            final Rect rect = new Rect();
            this.calculateItemDecorationsForChild(view, rect);
            // Space already used in each direction plus the item decoration insets. It is
            // subtracted from the width cap and added to the padding passed to
            // getChildMeasureSpec.
            final int n3 = n + (rect.left + rect.right);
            final int n4 = n2 + (rect.top + rect.bottom);
            final int width = this.getWidth();
            final int height = this.getHeight();
            int width2;
            if (this.widthRatio != 0.0f) {
                // For a width of 1000 with 20 px of insets and nothing used, the cap is 500 - 20 =
                // 480, so a child measured at 600 is measured again at 480.
                width2 = (int)(width * this.widthRatio) - n3;
            }
            else {
                width2 = layoutParams.width;
            }
            // Only a positive height acts as a cap. match_parent and wrap_content are negative and
            // skip the check.
            final int height2 = layoutParams.height;
            // Returns when the child already fits both caps, which avoids a second measure pass.
            if ((width2 <= 0 || view.getMeasuredWidth() <= width2) && (height2 <= 0 || view.getMeasuredHeight() <= height2)) {
                return;
            }
            view.measure(this.getChildMeasureSpec(width, this.getWidthMode(), this.getPaddingLeft() + this.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin + n3, (width2 > 0) ? Math.min(view.getMeasuredWidth(), width2) : layoutParams.width, this.canScrollHorizontally()), this.getChildMeasureSpec(height, this.getHeightMode(), this.getPaddingTop() + this.getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin + n4, (height2 > 0) ? Math.min(view.getMeasuredHeight(), height2) : layoutParams.height, this.canScrollVertically()));
        }
    }
}
