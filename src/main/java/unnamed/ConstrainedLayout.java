package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * A layout that places each child by its constraints: each side of a child may be tied to a side
 * of the parent (id 0) or of a sibling, with the child's margin between them. Sides are 1 left,
 * 2 right, 3 top, 4 bottom, 6 start and 7 end. A child tied on both sides of an axis is centred
 * between its targets; siblings tied to each other both ways form a chain that spreads them evenly
 * over the space between the chain's ends. An untied child sits at the parent's top left.
 */
public class ConstrainedLayout extends ViewGroup {
    /** Constraints applied to the children before the next measure, then dropped; null for none. */
    public LayoutConstraints cachedConstraints;

    public ConstrainedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The constraints of one child: for each side, the target's id and side, or -1 for none. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** Indexed by side (1 to 7): the id of the view that side is tied to, 0 for the parent. */
        public final int[] targetIds = {-1, -1, -1, -1, -1, -1, -1, -1};
        /** Indexed by side: the side of the target it is tied to. */
        public final int[] targetSides = new int[8];

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /** Ties side to targetSide of targetId; a targetId of -1 unties it. */
        public final void connect(int side, int targetId, int targetSide) {
            targetIds[side] = targetId;
            targetSides[side] = targetSide;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) params);
        }
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    // Where one axis of a child ties: the target child (null for the parent) and whether the
    // target's far edge (right or bottom) is meant.
    private static final class Tie {
        View target;
        boolean farEdge;
        int margin;
    }

    private final HashMap<View, int[]> positions = new HashMap<>();
    private final HashMap<View, Boolean> resolving = new HashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (cachedConstraints != null) {
            LayoutConstraints pending = cachedConstraints;
            cachedConstraints = null;
            pending.applyTo(this);
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    horizontalPadding + params.leftMargin + params.rightMargin, params.width);
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    verticalPadding + params.topMargin + params.bottomMargin, params.height);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : contentSize(true) + horizontalPadding;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : contentSize(false) + verticalPadding;
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int innerWidth = right - left - getPaddingLeft() - getPaddingRight();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        int[] xs = place(true, innerWidth);
        int[] ys = place(false, innerHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int x = getPaddingLeft() + xs[i];
            int y = getPaddingTop() + ys[i];
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private int size(View child, boolean horizontal) {
        if (child.getVisibility() == View.GONE) {
            return 0;
        }
        return horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    /** The side a child's start (left or top) or end (right or bottom) is tied by, or null. */
    private Tie tie(View child, boolean horizontal, boolean end) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int side;
        if (horizontal) {
            // Start and end map to left and right by the layout direction; left and right win.
            int plain = end ? 2 : 1;
            int relative = (end != rtl) ? 7 : 6;
            side = params.targetIds[plain] != -1 ? plain : relative;
        } else {
            side = end ? 4 : 3;
        }
        int targetId = params.targetIds[side];
        if (targetId == -1) {
            return null;
        }
        Tie tie = new Tie();
        int targetSide = params.targetSides[side];
        if (horizontal && (targetSide == 6 || targetSide == 7)) {
            targetSide = ((targetSide == 7) != rtl) ? 2 : 1;
        }
        tie.farEdge = targetSide == 2 || targetSide == 4;
        if (targetId != 0) {
            tie.target = findChild(targetId);
            if (tie.target == null) {
                return null;
            }
        }
        if (child.getVisibility() != View.GONE) {
            if (horizontal) {
                tie.margin = end ? params.rightMargin : params.leftMargin;
                if (side == 6 || side == 7) {
                    tie.margin = (side == 7) ? params.getMarginEnd() : params.getMarginStart();
                }
            } else {
                tie.margin = end ? params.bottomMargin : params.topMargin;
            }
        }
        return tie;
    }

    private View findChild(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    /** The next child in a chain after this one: tied end to its start and start to its end. */
    private View chainNext(View child, boolean horizontal) {
        Tie end = tie(child, horizontal, true);
        if (end == null || end.target == null || end.farEdge) {
            return null;
        }
        Tie back = tie(end.target, horizontal, false);
        return back != null && back.target == child && back.farEdge ? end.target : null;
    }

    private boolean isChainHead(View child, boolean horizontal) {
        Tie start = tie(child, horizontal, false);
        boolean linkedBack = start != null && start.target != null && start.farEdge
            && chainNext(start.target, horizontal) == child;
        return !linkedBack && chainNext(child, horizontal) != null;
    }

    /** The smallest span on one axis that holds every child after the edges it is tied to. */
    private int contentSize(boolean horizontal) {
        HashMap<View, Integer> ends = new HashMap<>();
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int end = minEnd(child, horizontal, ends, new HashMap<>());
            Tie endTie = tie(child, horizontal, true);
            if (endTie != null && endTie.target == null) {
                end += endTie.margin;
            }
            max = Math.max(max, end);
        }
        return max;
    }

    private int minEnd(View child, boolean horizontal, HashMap<View, Integer> ends, HashMap<View, Boolean> seen) {
        Integer known = ends.get(child);
        if (known != null) {
            return known;
        }
        if (seen.put(child, Boolean.TRUE) != null) {
            return 0;
        }
        int start = 0;
        Tie tie = tie(child, horizontal, false);
        if (tie != null) {
            start = tie.margin;
            if (tie.target != null) {
                int targetEnd = minEnd(tie.target, horizontal, ends, seen);
                start += tie.farEdge ? targetEnd : targetEnd - size(tie.target, horizontal);
            }
        }
        int end = start + size(child, horizontal);
        ends.put(child, end);
        return end;
    }

    /** Each child's offset on one axis, by child index, within a span of the given length. */
    private int[] place(boolean horizontal, int span) {
        positions.clear();
        resolving.clear();
        int[] result = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            result[i] = position(getChildAt(i), horizontal, span);
        }
        return result;
    }

    private int edge(Tie tie, boolean horizontal, int span) {
        if (tie.target == null) {
            return tie.farEdge ? span : 0;
        }
        int start = position(tie.target, horizontal, span);
        return tie.farEdge ? start + size(tie.target, horizontal) : start;
    }

    private int position(View child, boolean horizontal, int span) {
        int[] known = positions.get(child);
        if (known != null) {
            return known[0];
        }
        if (resolving.put(child, Boolean.TRUE) != null) {
            // A cycle outside a chain: the child stays at the start.
            return 0;
        }
        // A chain member is placed with the rest of its chain, from its head.
        View head = child;
        for (View previous = chainPrevious(head, horizontal); previous != null && previous != child;
            previous = chainPrevious(head, horizontal)) {
            head = previous;
        }
        if (isChainHead(head, horizontal)) {
            placeChain(head, horizontal, span);
            int[] placed = positions.get(child);
            return placed != null ? placed[0] : 0;
        }
        Tie start = tie(child, horizontal, false);
        Tie end = tie(child, horizontal, true);
        int size = size(child, horizontal);
        int value;
        if (start != null && end != null) {
            int from = edge(start, horizontal, span) + start.margin;
            int to = edge(end, horizontal, span) - end.margin;
            value = from + (to - from - size) / 2;
        } else if (start != null) {
            value = edge(start, horizontal, span) + start.margin;
        } else if (end != null) {
            value = edge(end, horizontal, span) - end.margin - size;
        } else {
            value = 0;
        }
        positions.put(child, new int[] {value});
        return value;
    }

    private View chainPrevious(View child, boolean horizontal) {
        Tie start = tie(child, horizontal, false);
        if (start == null || start.target == null || !start.farEdge) {
            return null;
        }
        return chainNext(start.target, horizontal) == child ? start.target : null;
    }

    /** Spreads a chain evenly: equal gaps before, between and after its members. */
    private void placeChain(View head, boolean horizontal, int span) {
        java.util.ArrayList<View> members = new java.util.ArrayList<>();
        for (View member = head; member != null && !members.contains(member);
            member = chainNext(member, horizontal)) {
            members.add(member);
        }
        View tail = members.get(members.size() - 1);
        Tie startTie = tie(head, horizontal, false);
        Tie endTie = tie(tail, horizontal, true);
        int from = startTie == null ? 0 : edge(startTie, horizontal, span) + startTie.margin;
        int to = endTie == null ? from : edge(endTie, horizontal, span) - endTie.margin;
        int used = 0;
        for (int i = 0; i < members.size(); i++) {
            View member = members.get(i);
            used += size(member, horizontal);
            if (i > 0) {
                used += tie(member, horizontal, false).margin;
            }
            if (i < members.size() - 1) {
                used += tie(member, horizontal, true).margin;
            }
        }
        if (endTie == null) {
            to = from + used;
        }
        int gap = (to - from - used) / (members.size() + 1);
        int cursor = from + gap;
        for (int i = 0; i < members.size(); i++) {
            View member = members.get(i);
            if (i > 0) {
                cursor += tie(member, horizontal, false).margin;
            }
            positions.put(member, new int[] {cursor});
            cursor += size(member, horizontal) + gap;
            if (i < members.size() - 1) {
                cursor += tie(member, horizontal, true).margin;
            }
        }
    }
}
