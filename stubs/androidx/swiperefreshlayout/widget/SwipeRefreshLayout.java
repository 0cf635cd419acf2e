// Stand-in for androidx SwipeRefreshLayout: a frame around one scrolling child. Pulling down
// while the child is at its top past a threshold shows a spinner and calls the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Told when the user pulls to refresh. */
    public OnRefreshListener a;
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float threshold;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The raw finger pull is compared with this 64dp, so a 64dp pull refreshes. androidx
        // SwipeRefreshLayout halves the finger's travel first, so it needs about 128dp.
        threshold = 64 * getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setTranslationY(refreshing ? threshold / 2 : 0);
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            spinner.bringToFront();
        }
    }

    public void b(boolean refreshing) {
        setRefreshing(refreshing);
    }

    /** Sets the colour behind the spinner. */
    public void e(int colorRes) {
        spinner.setBackgroundColor(getContext().getColor(colorRes));
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // This stub ignores isEnabled and sees pulls only through touch events. androidx
        // intercepts nothing while disabled and also takes pulls through nested scrolling.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulling = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !pulling
                && e.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float pulled = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return !refreshing && contentAtTop();
            case MotionEvent.ACTION_MOVE:
                pulling = true;
                spinner.setVisibility(pulled > 0 ? VISIBLE : GONE);
                spinner.bringToFront();
                spinner.setTranslationY(Math.min(pulled, threshold) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (pulled > threshold) {
                    setRefreshing(true);
                    if (a != null) {
                        a.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                setRefreshing(false);
                return true;
            default:
                return true;
        }
    }
}
