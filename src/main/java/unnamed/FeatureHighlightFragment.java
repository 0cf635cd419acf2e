package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A feature tip: over the confining view (the activity's content) it draws a disc in the outer
 * colour around the target, with a hole that shows the target, and the header and body text beside
 * it. Any tap ends the tip (a tap on the target also clicks it) and removes the fragment. It has no
 * view of its own; at most one is added per activity, under TAG.
 */
public final class FeatureHighlightFragment extends ActivityFragment {
    static final String TAG = "com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment";

    /** How the tip is shown; the items set 1, over the confining view. */
    public int displayMode;
    private View overlay;

    public static ActivityFragment findFeatureHighlight(HostActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        HostActivity activity = getActivity();
        Bundle args = getArguments();
        ViewGroup confining = activity.findViewById(args.getInt("fh_confining_view_id"));
        View target = ((ViewFinder) args.getParcelable("fh_view_finder")).find(activity);
        // Nothing to point at (the screen changed meanwhile): the tip ends unseen.
        if (confining == null || target == null) {
            dismiss();
            return;
        }
        overlay = new Overlay(activity, target, args);
        confining.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStop() {
        super.onStop();
        removeOverlay();
    }

    private void removeOverlay() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    final void dismiss() {
        removeOverlay();
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** What a tip shows, gathered before its arguments are written; unset styles stay null. */
    public static final class Builder {
        public final ViewFinder viewFinder;
        public CharSequence headerText;
        public CharSequence bodyText;
        public PulseAnimationType pulseAnimationType;
        public FeatureHighlightStyle style;

        public Builder(ViewFinder viewFinder) {
            this.viewFinder = viewFinder;
        }
    }

    private final class Overlay extends FrameLayout {
        private final View target;
        private final LinearLayout text;
        private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float gap;
        private float centerX;
        private float centerY;
        private float targetRadius;
        private float outerRadius;

        Overlay(Context context, View target, Bundle args) {
            super(context);
            this.target = target;
            gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            outerPaint.setColor(args.getInt("fh_outer_color"));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The hole clears the disc, which needs the overlay drawn into its own layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setWillNotDraw(false);
            text = new LinearLayout(context);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setPadding((int) gap, 0, (int) gap, 0);
            text.addView(textView(context, args.getCharSequence("fh_header_text"), 20, Typeface.BOLD));
            text.addView(textView(context, args.getCharSequence("fh_body_text"), 16, Typeface.NORMAL));
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private TextView textView(Context context, CharSequence value, int sizeSp, int style) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTypeface(null, style);
            return view;
        }

        /** Puts the text below a target in the upper half, above one in the lower half. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(at);
            centerX = at[0] - own[0] + target.getWidth() / 2f;
            centerY = at[1] - own[1] + target.getHeight() / 2f;
            targetRadius = Math.max(target.getWidth(), target.getHeight()) / 2f + gap / 3;
            int height = text.getMeasuredHeight();
            int textTop = centerY < getHeight() / 2f
                    ? (int) (centerY + targetRadius + gap / 2) : (int) (centerY - targetRadius - gap / 2) - height;
            text.layout(0, textTop, text.getMeasuredWidth(), textTop + height);
            // The disc reaches the text's farthest corner.
            float dx = Math.max(centerX, text.getMeasuredWidth() - centerX);
            float dy = Math.max(Math.abs(textTop - centerY), Math.abs(textTop + height - centerY));
            outerRadius = (float) Math.hypot(dx, dy) + gap / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
            canvas.drawCircle(centerX, centerY, targetRadius, holePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                boolean onTarget = Math.hypot(event.getX() - centerX, event.getY() - centerY) <= targetRadius;
                dismiss();
                if (onTarget) {
                    target.performClick();
                }
            }
            return true;
        }
    }
}
