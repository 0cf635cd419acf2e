/*
 * Binds one list item's selection state to its views: a checkbox inflated from a stub, a scale on
 * the item's container, and accessibility announcements. updateChecked reads SelectionState for
 * one adapter position and does one of three things. It runs the checkbox entry animation, or
 * shows the checkbox directly in selection mode, or hides it. It then shrinks the container of a
 * checked item by the selected-item margin, animating through ScaleAnimationRunnable when the
 * position is marked in changedKeys. Finally it invalidates the fragment's action mode so the
 * bar's title and menu refresh.
 */
package unnamed;

import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;

import java.util.Locale;

/**
 * Represents an item with a selection checkbox.
 */
public final class CheckableItemView {

    private final BaseProjectFragment activity;
    public final SelectionState selection;
    public final ViewStub stub;
    public final View itemView;
    private final View container;
    private final Handler handler;
    private final AccessibilityManager accessibilityManager;

    public final CheckBox checkBox;

    public CheckableItemView(BaseProjectFragment activity,
                                     SelectionState selection, View itemView, ViewStub stub, View container) {
        activity.getClass();
        this.activity = activity;
        selection.getClass();
        this.selection = selection;
        this.itemView = itemView;
        stub.getClass();
        this.stub = stub;
        container.getClass();
        this.container = container;

        // A ViewStub can be inflated only once, so inflation happens here; later setVisibility
        // calls on the stub apply to the inflated checkbox.
        this.checkBox = (CheckBox) this.stub.inflate();
        // Value 2 keeps the checkbox itself out of accessibility; its state is spoken through
        // announceState instead.
        this.checkBox.setImportantForAccessibility(2);

        this.handler = new Handler();

        // Taps on the checkbox are forwarded to the item view, so both go through the same click
        // handling.
        this.checkBox.setOnClickListener(new ClickForwarder(this.itemView));

        this.accessibilityManager = (AccessibilityManager)
                this.checkBox.getContext().getSystemService("accessibility");
    }

    public final void updateChecked(int adapterPosition) {
        boolean checked = this.selection.isSelected(adapterPosition);
        boolean selectionMode = this.selection.selectionMode;

        boolean animateEntry = this.selection.animateEntry;
        if (animateEntry) {
            // A checked item fades in over 30 ms and an unchecked one over 150 ms, each after a 75
            // ms offset. The scale runs for 270 ms about the view's midpoint (pivot type 1 with
            // 0.5).
            long alphaDuration = checked ? 30L : 150L;
            Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(270L);
            scaleAnimation.setInterpolator(new zi());
            // The listener hides the stub at the end whenever selectionMode was false when the
            // animation was built.
            scaleAnimation.setAnimationListener(new CheckAnimationListener(this, checked, selectionMode));

            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(alphaDuration);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            alphaAnimation.setStartOffset(75L);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);

            this.checkBox.startAnimation(animationSet);
        } else if (selectionMode) {
            this.stub.setVisibility(0);
            this.checkBox.setChecked(this.selection.isSelected(adapterPosition));
            announceState(this.checkBox.isChecked(), this.itemView.getContentDescription());
        } else {
            this.stub.setVisibility(4);
        }

        // The value -1 means no scale is known, because the container has not been laid out yet or
        // the fragment has no context; the scale steps below then skip shrinking.
        float selectedScale = -1.0f;
        if (this.container.getWidth() != 0 && this.container.getHeight() != 0
                && activity.getContext() != null) {
            int selectedMarginSizePx = activity.getResources().getDimensionPixelSize(R.dimen.selected_item_margin);
            // The margin counts on both sides. For example, an 8 px margin on a 200 x 100
            // container gives 16/200 = 0.08 and 16/100 = 0.16, so the scale is 1 - 0.16 = 0.84.
            // The larger ratio is used, so the tighter dimension keeps its full margin.
            float marginPercentX = (float) (selectedMarginSizePx + selectedMarginSizePx)
                            / this.container.getWidth();
            float marginPercentY = (float) (selectedMarginSizePx + selectedMarginSizePx)
                            / this.container.getHeight();
            selectedScale = 1.0f - Math.max(marginPercentX, marginPercentY);
        }

        final float startScale = checked ? 1.0f : selectedScale;
        final float endScale = checked ? selectedScale : 1.0f;

        // A changed key is animated once and then reset, so rebinding the same position later sets
        // the scale directly.
        if (this.selection.changedKeys.get(adapterPosition) && selectedScale != -1.0f) {
            this.selection.changedKeys.put(adapterPosition, false);

            Handler handler = this.handler;
            handler.post(new ScaleAnimationRunnable(handler, this.container, startScale, endScale));
        } else if (checked) {
            // A checked item with no known scale keeps whatever scale it already had.
            if (selectedScale != -1.0f) {
                this.container.setScaleX(selectedScale);
                this.container.setScaleY(selectedScale);
            }
        } else {
            this.container.setScaleX(1.0f);
            this.container.setScaleY(1.0f);
        }

        // Invalidating makes the action mode call onPrepareActionMode again, which refreshes the
        // count title and the visibility of delete.
        ActionMode actionMode = this.activity.actionMode;
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    public final void announceState(boolean checked, CharSequence name) {
        if (this.accessibilityManager != null && this.accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            String action = this.activity.getString(checked ? R.string.accessibility_selected : R.string.accessibility_unselected);
            String str = "%s %s";
            // A fixed locale keeps the join independent of the device locale. A null name becomes
            // empty, so the text is then just the action word followed by a space.
            Locale locale = Locale.ENGLISH;

            if (name == null) {
                name = "";
            }
            event.getText().add(String.format(locale, str, action, name));
            this.accessibilityManager.sendAccessibilityEvent(event);
        }
    }
}
