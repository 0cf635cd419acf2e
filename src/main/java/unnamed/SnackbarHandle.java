package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A brief message bar at the bottom of the screen, with an optional action. Duration -1 is short,
 * 0 long and -2 until dismissed or its action is clicked. Showing one replaces the bar shown before.
 */
public class SnackbarHandle {
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static SnackbarHandle current;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;
    private final int duration;
    private final Runnable dismisser = this::dismiss;

    SnackbarHandle(View view, CharSequence text, int duration) {
        this.parent = findParent(view);
        this.duration = duration;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(16 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding / 2, padding / 2, padding / 2);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(view.getContext());
        action.setVisibility(View.GONE);
        bar.addView(action);
    }

    /** The content frame above the view, or the outermost frame found on the way up. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                fallback = (ViewGroup) v;
            }
        }
        return fallback;
    }

    /** Adds an action button; clicking it runs the listener and dismisses the bar. */
    public final SnackbarHandle setAction(int textRes, View.OnClickListener listener) {
        action.setText(textRes);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public final void show() {
        if (current != null) {
            current.dismiss();
        }
        current = this;
        parent.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            bar.postDelayed(dismisser, duration == LENGTH_SHORT ? 1500L : 2750L);
        }
    }

    public final void dismiss() {
        bar.removeCallbacks(dismisser);
        if (bar.getParent() != null) {
            parent.removeView(bar);
        }
        if (current == this) {
            current = null;
        }
    }
}
