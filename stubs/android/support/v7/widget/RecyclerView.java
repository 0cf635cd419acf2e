// Stand-in for the support library's RecyclerView (android.support.v7.widget.RecyclerView), built
// on a framework ViewGroup. It binds a view holder for every adapter position, lays their views
// out as its LayoutManager says and scrolls them by offsetting the layout.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    /**
     * Null until set in this stub, so nothing animates by default, unlike the support library,
     * which starts with a DefaultItemAnimator.
     */
    private ItemAnimator itemAnimator;
    /** Holders by adapter position; null where an inserted item still needs one. */
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private boolean dataSetChanged;
    private boolean filling;
    private int scrollState;
    private final int touchSlop;
    private float lastX, lastY;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataSetChanged = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                if (holders.get(i) != null) {
                    holders.get(i).needsBind = true;
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            if (start > holders.size()) {
                onChanged();
                return;
            }
            for (int i = 0; i < count; i++) {
                holders.add(start, null);
            }
            renumber();
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++) {
                recycle(holders.remove(start));
            }
            renumber();
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        // A layout may name its layout manager's class, made here with the context.
        String manager = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        if (manager != null) {
            try {
                // The class name is used as given and built with a Context constructor in this
                // stub, unlike the support library, which expands relative names and tries a
                // (Context, AttributeSet, int, int) constructor, then a no-argument one.
                setLayoutManager((LayoutManager) Class.forName(manager).getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to make the layout manager " + manager, e);
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            for (ViewHolder holder : holders) {
                recycle(holder);
            }
            this.adapter.onDetachedFromRecyclerView(this);
        }
        holders.clear();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        dataSetChanged = true;
        requestLayout();
    }

    /** Replaces the adapter; its holders are recycled either way, since each position has one. */
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            // A manager already attached to another list is re-pointed here without a check in
            // this stub, unlike the support library, which throws IllegalArgumentException.
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /** The managers here always measure the list from its items, so a fixed size changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {}

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    /** Scrolls at once; the settle ends in the idle state that snap helpers and listeners wait for. */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void smoothScrollBy(int dx, int dy) {
        // The scroll happens at once and the state passes through SETTLING to IDLE even for zero
        // distances in this stub, unlike the support library, which animates over time and does
        // nothing for zero.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        if (layout == null) {
            return;
        }
        int consumedX = layout.canScrollHorizontally() ? layout.scrollBy(dx) : 0;
        int consumedY = layout.canScrollVertically() ? layout.scrollBy(dy) : 0;
        if (consumedX != 0 || consumedY != 0) {
            dispatchScrolled(consumedX, consumedY);
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Children move by layout offset; the view itself never scrolls.
    }

    public ViewHolder getChildViewHolder(View child) {
        return ((LayoutParams) child.getLayoutParams()).holder;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    public ViewHolder findViewHolderForItemId(long id) {
        if (adapter == null || !adapter.hasStableIds()) {
            return null;
        }
        for (ViewHolder holder : holders) {
            if (holder != null && holder.itemId == id) {
                return holder;
            }
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /** The child's bounds grown by its decoration insets and margins. */
    public void getDecoratedBoundsWithMargins(View child, Rect outBounds) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        outBounds.set(child.getLeft() - insets.left - lp.leftMargin,
                child.getTop() - insets.top - lp.topMargin,
                child.getRight() + insets.right + lp.rightMargin,
                child.getBottom() + insets.bottom + lp.bottomMargin);
    }

    /** Creates and binds holders so that there is one bound holder per adapter position. */
    private void fill() {
        filling = true;
        int count = adapter == null ? 0 : adapter.getItemCount();
        state.itemCount = count;
        boolean animate = itemAnimator != null && !dataSetChanged;
        while (holders.size() > count) {
            recycle(holders.remove(holders.size() - 1));
        }
        while (holders.size() < count) {
            holders.add(null);
        }
        // Every adapter position gets a bound, attached child in this stub, unlike the support
        // library, which keeps views only for what is on screen and recycles the rest.
        for (int position = 0; position < count; position++) {
            ViewHolder holder = holders.get(position);
            int type = adapter.getItemViewType(position);
            if (holder != null && holder.viewType != type) {
                recycle(holder);
                holder = null;
            }
            boolean created = holder == null;
            if (created) {
                ArrayList<ViewHolder> scrap = pool.get(type);
                holder = scrap != null && !scrap.isEmpty()
                        ? scrap.remove(scrap.size() - 1) : adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.set(position, holder);
            }
            holder.position = position;
            if (created || holder.needsBind || dataSetChanged) {
                holder.itemId = adapter.hasStableIds() ? adapter.getItemId(position) : NO_ID;
                holder.needsBind = false;
                adapter.onBindViewHolder(holder, position);
            }
            attach(holder, position);
            if (created && animate) {
                // Only additions animate in this stub; the support library's item animator also
                // animates removals, moves and changes.
                itemAnimator.animateAdd(holder);
            }
        }
        dataSetChanged = false;
        filling = false;
    }

    private void attach(ViewHolder holder, int index) {
        View view = holder.itemView;
        if (getChildAt(index) == view) {
            return;
        }
        if (view.getParent() == this) {
            removeViewInLayout(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LayoutParams lp = layout != null && layout.checkLayoutParams(params) ? (LayoutParams) params
                : layout != null ? layout.generateLayoutParams(params) : new LayoutParams(params);
        lp.holder = holder;
        addViewInLayout(view, index, lp, true);
    }

    private void recycle(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
        holder.position = NO_POSITION;
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
        ArrayList<ViewHolder> scrap = pool.get(holder.viewType);
        if (scrap == null) {
            pool.put(holder.viewType, scrap = new ArrayList<>());
        }
        scrap.add(holder);
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i) != null) {
                holders.get(i).position = i;
            }
        }
    }

    @Override
    public void requestLayout() {
        // Binding changes children; the pass that binds them lays them out anyway.
        if (!filling) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        fill();
        layout.setMeasureSpecs(widthSpec, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            layout.calculateItemDecorationsForChild(child, ((LayoutParams) child.getLayoutParams()).decorInsets);
        }
        layout.measureChildren();
        setMeasuredDimension(resolveSize(layout.contentWidth(), widthSpec),
                resolveSize(layout.contentHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        layout.setMeasureSpecs(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        layout.layoutChildren();
        // Listeners hear of every layout, as of a scroll by nothing.
        dispatchScrolled(0, 0);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return handleDrag(e) && scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return handleDrag(e);
    }

    /** Scrolls along with a finger once it has moved past the touch slop. */
    private boolean handleDrag(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = layout.canScrollHorizontally() ? (int) (lastX - e.getX()) : 0;
                int dy = layout.canScrollVertically() ? (int) (lastY - e.getY()) : 0;
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                        return true;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                lastX = e.getX();
                lastY = e.getY();
                // The whole move past the slop scrolls here, unlike the support library, which
                // subtracts the touch slop from the first drag step.
                scrollBy(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger goes straight to IDLE in this stub, unlike the support
                // library, which may fling by the touch velocity and settle first.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout != null && layout.canScrollVertically() ? layout.contentLength() : 0;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return layout != null && layout.canScrollVertically() ? layout.scrollOffset() : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return layout != null && layout.canScrollVertically() ? layout.viewportLength() : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layout != null && layout.canScrollHorizontally() ? layout.contentLength() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return layout != null && layout.canScrollHorizontally() ? layout.scrollOffset() : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return layout != null && layout.canScrollHorizontally() ? layout.viewportLength() : 0;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Decorations only get onDraw in this stub, unlike the support library, which also calls
        // onDrawOver after the children are drawn.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(c, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.generateLayoutParams(p) : new LayoutParams(p);
    }

    /** Item views' layout params: margins plus the holder and its decoration insets. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect decorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }

        public int getViewLayoutPosition() {
            return holder == null ? NO_POSITION : holder.position;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        long itemId = NO_ID;
        boolean needsBind;

        public ViewHolder(View itemView) {
            // A null itemView is accepted in this stub, unlike the support library, which throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }

        public final long getItemId() {
            return itemId;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // Changeable at any time in this stub, unlike the support library, which throws
            // IllegalStateException while observers are registered.
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        /** Called when the holder's item leaves the list or its view goes back to the pool. */
        public void onViewRecycled(VH holder) {}

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {}

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Duplicates are added and unknown observers removed silently in this stub, unlike the
            // support library, which throws IllegalStateException for either.
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(start, count);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(start, count);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(start, count);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeChanged(int positionStart, int itemCount) {}

        public void onItemRangeInserted(int positionStart, int itemCount) {}

        public void onItemRangeRemoved(int positionStart, int itemCount) {}
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {}
    }

    /** Animates item views that appear for inserted items. */
    public abstract static class ItemAnimator {
        abstract void animateAdd(ViewHolder holder);
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    /** Places the list's children; the list owns the holders, the manager their geometry. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        private int width, height, widthMode, heightMode;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Every item is bound at layout, so there is nothing to fetch ahead. */
        public void setItemPrefetchEnabled(boolean enabled) {}

        public void scrollToPosition(int position) {}

        abstract void measureChildren();

        abstract void layoutChildren();

        /** Moves the content by delta pixels along the scroll axis; returns the pixels moved. */
        abstract int scrollBy(int delta);

        abstract int contentLength();

        abstract int scrollOffset();

        abstract int contentWidth();

        abstract int contentHeight();

        final int viewportLength() {
            return canScrollVertically() ? height - getPaddingTop() - getPaddingBottom()
                    : width - getPaddingLeft() - getPaddingRight();
        }

        final void setMeasureSpecs(int widthSpec, int heightSpec) {
            width = MeasureSpec.getSize(widthSpec);
            widthMode = MeasureSpec.getMode(widthSpec);
            height = MeasureSpec.getSize(heightSpec);
            heightMode = MeasureSpec.getMode(heightSpec);
        }

        boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
            return lp instanceof LayoutParams;
        }

        LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return lp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(lp);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getWidthMode() {
            return widthMode;
        }

        public int getHeightMode() {
            return heightMode;
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }

        boolean getClipToPadding() {
            return recyclerView == null || recyclerView.getClipToPadding();
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getPosition(child) == position) {
                    return child;
                }
            }
            return null;
        }

        public void calculateItemDecorationsForChild(View child, Rect outRect) {
            outRect.set(0, 0, 0, 0);
            if (recyclerView == null) {
                return;
            }
            Rect tmp = new Rect();
            for (ItemDecoration decoration : recyclerView.decorations) {
                decoration.getItemOffsets(tmp, child, recyclerView, recyclerView.state);
                outRect.left += tmp.left;
                outRect.top += tmp.top;
                outRect.right += tmp.right;
                outRect.bottom += tmp.bottom;
            }
        }

        /** Measures the child in the space left after padding, margins, decorations and the used space. */
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                            + insets.left + insets.right + widthUsed,
                    lp.width, canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                            + insets.top + insets.bottom + heightUsed,
                    lp.height, canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        /**
         * A child's spec along one axis. Along the scrolling axis the child is not bounded by
         * the parent, so match-parent keeps the parent's size only when that is known.
         */
        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding,
                int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return parentMode == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            if (canScroll || parentMode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).decorInsets.left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - ((LayoutParams) child.getLayoutParams()).decorInsets.top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).decorInsets.right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + ((LayoutParams) child.getLayoutParams()).decorInsets.bottom;
        }

        /** Lays the child out inside the given decorated bounds, less its insets and margins. */
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }
    }
}
