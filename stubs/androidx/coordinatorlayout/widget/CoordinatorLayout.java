// Stand-in for androidx CoordinatorLayout: a frame whose children carry behaviours. When a child
// that another child's behaviour depends on moves or resizes, that behaviour is told.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import java.util.HashMap;
import java.util.Map;
import unnamed.BehaviorLayoutParams;
import unnamed.ResourceUtils2;

/**
 * Behaviours here only hear when a child they depend on moves. The androidx CoordinatorLayout
 * extends ViewGroup and lets behaviours measure and lay out children, intercept touches and take
 * nested scrolls. This stub lays children out as a FrameLayout and passes no touch or nested
 * scroll to any behaviour.
 */
public class CoordinatorLayout extends FrameLayout {
    /** Where each child was when behaviours last heard of it. */
    private final Map<View, RectF> lastBounds = new HashMap<>();

    private final ViewTreeObserver.OnPreDrawListener dependencyWatcher = () -> {
        dispatchDependentViewsChanged();
        return true;
    };

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(dependencyWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(dependencyWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        BehaviorLayoutParams lp = (BehaviorLayoutParams) child.getLayoutParams();
        // An app bar brings its own behaviour unless the layout names another.
        if (lp.behavior == null && child instanceof AppBarLayout) {
            lp.behavior = ((AppBarLayout) child).behavior;
        }
    }

    private void dispatchDependentViewsChanged() {
        for (int i = 0; i < getChildCount(); i++) {
            View dependency = getChildAt(i);
            RectF bounds = new RectF(dependency.getX(), dependency.getY(),
                    dependency.getX() + dependency.getWidth(), dependency.getY() + dependency.getHeight());
            if (bounds.equals(lastBounds.put(dependency, bounds))) {
                continue;
            }
            for (int j = 0; j < getChildCount(); j++) {
                View child = getChildAt(j);
                ResourceUtils2 behavior = ((BehaviorLayoutParams) child.getLayoutParams()).behavior;
                if (child != dependency && behavior != null && behavior.layoutDependsOn(child, dependency)) {
                    behavior.onDependentViewChanged(this, child, dependency);
                }
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof BehaviorLayoutParams;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new BehaviorLayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new BehaviorLayoutParams(p);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new BehaviorLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
