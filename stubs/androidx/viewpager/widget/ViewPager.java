// Stand-in for androidx ViewPager: shows its adapter's pages side by side, one screen wide each,
// keeping the current page and its neighbours instantiated. Dragging sideways pages through them.
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    /** The instantiated pages' keys by position. */
    private final TreeMap<Integer, Object> items = new TreeMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;
    private int scrollState;
    private final int touchSlop;
    private float downX, lastX;
    private Parcelable restoredAdapterState;
    private int restoredPosition = -1;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.startUpdate(this);
            for (Integer position : new ArrayList<>(items.keySet())) {
                this.adapter.destroyItem(this, position, items.remove(position));
            }
            this.adapter.finishUpdate(this);
            this.adapter.pager = null;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            if (restoredPosition >= 0) {
                adapter.restoreState(restoredAdapterState, getClass().getClassLoader());
                current = restoredPosition;
                restoredPosition = -1;
            }
            populate();
        }
        requestLayout();
    }

    public void c(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void h(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows the page; a smooth change passes through the settling state. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // This stub jumps to the page at once and reports settling then idle within the same call.
        // androidx ViewPager scrolls a smooth change over an animation and reports idle when it
        // ends. Choosing the page already shown still repopulates and reports a scroll here, where
        // androidx does nothing once pages exist.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        boolean changed = target != current;
        current = target;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(current);
            }
        }
        dispatchScrolled();
        setScrollState(SCROLL_STATE_IDLE);
    }

    void dataSetChanged() {
        adapter.startUpdate(this);
        TreeMap<Integer, Object> moved = new TreeMap<>();
        for (Integer position : new ArrayList<>(items.keySet())) {
            Object object = items.remove(position);
            int newPosition = adapter.getItemPosition(object);
            if (newPosition == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, position, object);
            } else {
                moved.put(newPosition == PagerAdapter.POSITION_UNCHANGED ? position : newPosition, object);
            }
        }
        adapter.finishUpdate(this);
        items.putAll(moved);
        // Here current keeps its number and is only clamped to the new count, so a moved current
        // page is not followed. androidx instead moves the current item to the new position its
        // page object reports.
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        populate();
        requestLayout();
    }

    /** Instantiates the current page and its neighbours and destroys the rest. */
    private void populate() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (Integer position : new ArrayList<>(items.keySet())) {
            if (position < current - 1 || position > current + 1 || position >= count) {
                adapter.destroyItem(this, position, items.remove(position));
            }
        }
        for (int position = Math.max(0, current - 1); position <= Math.min(count - 1, current + 1); position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        if (items.containsKey(current)) {
            adapter.setPrimaryItem(this, current, items.get(current));
        }
        adapter.finishUpdate(this);
    }

    /** The position of the page the child shows, or -1. */
    private int positionOf(View child) {
        for (java.util.Map.Entry<Integer, Object> item : items.entrySet()) {
            if (adapter.isViewFromObject(child, item.getValue())) {
                return item.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            if (position >= 0) {
                int left = position * width + getPaddingLeft();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (scrollState != SCROLL_STATE_DRAGGING) {
            scrollTo(current * width, 0);
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    private void dispatchScrolled() {
        int width = Math.max(1, getWidth());
        int position = getScrollX() / width;
        float offset = (getScrollX() - position * width) / (float) width;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(position, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // This stub takes any sideways move past the slop. androidx ViewPager starts a drag only
        // when sideways travel beats twice the vertical, and it leaves moves that a child can
        // scroll horizontally to that child.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && scrollState != SCROLL_STATE_DRAGGING
                && Math.abs(e.getX() - downX) > touchSlop) {
            lastX = e.getX();
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        int width = getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    if (Math.abs(e.getX() - downX) <= touchSlop) {
                        return true;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                int max = (adapter.getCount() - 1) * width;
                scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - e.getX()))), 0);
                lastX = e.getX();
                dispatchScrolled();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // A drag of over a third of a page turns it.
                    float moved = (getScrollX() - current * width) / (float) Math.max(1, width);
                    // The target ignores fling velocity, which androidx uses to turn a page on a
                    // short fast swipe.
                    int target = moved > 1 / 3f ? current + 1 : moved < -1 / 3f ? current - 1 : current;
                    setCurrentItem(target, true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("position", current);
        if (adapter != null) {
            state.putParcelable("adapter", adapter.saveState());
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        if (adapter != null) {
            adapter.restoreState(bundle.getParcelable("adapter"), getClass().getClassLoader());
            setCurrentItem(bundle.getInt("position"), false);
        } else {
            restoredAdapterState = bundle.getParcelable("adapter");
            restoredPosition = bundle.getInt("position");
        }
    }
}
