// Stand-in for the support library's LinearLayoutManager: a vertical or horizontal list of the
// RecyclerView's item views, optionally starting from the end, scrolled by a pixel offset.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    private boolean reverseLayout;
    /** Pixels scrolled away from the anchor edge: the start, or the end when reversed. */
    private int scrolled;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int pendingOffset;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation value is kept in this stub, so an unknown one scrolls neither way,
        // unlike the support library, which throws IllegalArgumentException.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        // The item is always aligned to the anchor edge in this stub, unlike the support library,
        // which scrolls only as far as needed to bring it into view.
        scrollToPositionWithOffset(position, 0);
    }

    /** Puts the item offset pixels from the anchor edge at the next layout. */
    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** Items per line across the scroll axis. */
    int spans() {
        return 1;
    }

    @Override
    void measureChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), 0, 0);
        }
    }

    private boolean vertical() {
        return orientation == VERTICAL;
    }

    private int along(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return vertical() ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int across(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return vertical() ? getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** The size of the line holding the given child index along the scroll axis. */
    private int lineSize(int firstIndex) {
        int size = 0;
        for (int i = firstIndex; i < firstIndex + spans() && i < getChildCount(); i++) {
            size = Math.max(size, along(getChildAt(i)));
        }
        return size;
    }

    @Override
    int contentLength() {
        int length = 0;
        for (int i = 0; i < getChildCount(); i += spans()) {
            length += lineSize(i);
        }
        return length;
    }

    private int contentAcross() {
        int size = 0;
        for (int i = 0; i < getChildCount(); i++) {
            size = Math.max(size, across(getChildAt(i)) * spans());
        }
        return size;
    }

    @Override
    int contentWidth() {
        return (vertical() ? contentAcross() : contentLength()) + getPaddingLeft() + getPaddingRight();
    }

    @Override
    int contentHeight() {
        return (vertical() ? contentLength() : contentAcross()) + getPaddingTop() + getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, contentLength() - viewportLength());
    }

    @Override
    int scrollOffset() {
        return reverseLayout ? maxScroll() - scrolled : scrolled;
    }

    @Override
    int scrollBy(int delta) {
        int before = scrolled;
        scrolled = Math.max(0, Math.min(maxScroll(), scrolled + (reverseLayout ? -delta : delta)));
        layoutChildren();
        return reverseLayout ? before - scrolled : scrolled - before;
    }

    @Override
    void layoutChildren() {
        int n = getChildCount();
        int step = spans();
        if (pendingPosition >= 0 && pendingPosition < n) {
            int before = 0;
            for (int i = 0; i < pendingPosition - pendingPosition % step; i += step) {
                before += lineSize(i);
            }
            scrolled = before - pendingOffset;
        }
        pendingPosition = RecyclerView.NO_POSITION;
        scrolled = Math.max(0, Math.min(maxScroll(), scrolled));
        int padStart = vertical() ? getPaddingTop() : getPaddingLeft();
        int padEnd = vertical() ? getPaddingBottom() : getPaddingRight();
        int size = vertical() ? getHeight() : getWidth();
        int crossStart = vertical() ? getPaddingLeft() : getPaddingTop();
        int crossSpace = vertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cursor = reverseLayout ? size - padEnd + scrolled : padStart - scrolled;
        for (int first = 0; first < n; first += step) {
            int line = lineSize(first);
            int start = reverseLayout ? cursor - line : cursor;
            cursor = reverseLayout ? cursor - line : cursor + line;
            for (int i = first; i < first + step && i < n; i++) {
                View child = getChildAt(i);
                int cross = crossStart + (i - first) * (crossSpace / step);
                int alongSize = along(child);
                int acrossSize = across(child);
                if (vertical()) {
                    layoutDecoratedWithMargins(child, cross, start, cross + acrossSize, start + alongSize);
                } else {
                    layoutDecoratedWithMargins(child, start, cross, start + alongSize, cross + acrossSize);
                }
            }
        }
    }

    private int visibleStart() {
        return getClipToPadding() ? (vertical() ? getPaddingTop() : getPaddingLeft()) : 0;
    }

    private int visibleEnd() {
        int size = vertical() ? getHeight() : getWidth();
        return getClipToPadding() ? size - (vertical() ? getPaddingBottom() : getPaddingRight()) : size;
    }

    private int findVisible(boolean fromStart, boolean completely) {
        int n = getChildCount();
        for (int k = 0; k < n; k++) {
            View child = getChildAt(fromStart ? k : n - 1 - k);
            int start = vertical() ? getDecoratedTop(child) : getDecoratedLeft(child);
            int end = vertical() ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? start >= visibleStart() && end <= visibleEnd()
                    : end > visibleStart() && start < visibleEnd();
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }
}
