// Stand-in for Material's MaterialButton: a framework Button with an optional start icon that,
// when made checkable, toggles its checked state on click and tells its listeners.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class MaterialButton extends Button implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public interface OnCheckedChangeListener {
        void onButtonChecked(MaterialButton button, boolean checked);
    }

    /** Told of every change of the checked state. */
    public final Set<OnCheckedChangeListener> c = new LinkedHashSet<>();
    /** Whether the button is checked. */
    public boolean d;
    private boolean checkable;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(int iconRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /** Tints the button's background. */
    public void d(ColorStateList tint) {
        setBackgroundTintList(tint);
    }

    public void e(OnCheckedChangeListener listener) {
        c.remove(listener);
    }

    /** Whether the button is checkable. */
    public boolean f() {
        return checkable;
    }

    /** Sets whether a click checks and unchecks the button. */
    public void g(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkable && checked != d) {
            d = checked;
            refreshDrawableState();
            for (OnCheckedChangeListener listener : new ArrayList<>(c)) {
                listener.onButtonChecked(this, d);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return d;
    }

    @Override
    public void toggle() {
        setChecked(!d);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return d ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }
}
