// Stand-in for Material's Chip: a compact pill-shaped button with an optional icon at the start
// and close icon at the end.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import unnamed.ChipShapeDelegate;

public class Chip extends Button {
    /** The chip's background drawable. */
    public final ChipShapeDelegate e;
    private Drawable chipIcon;
    private Drawable closeIcon;

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        e = new ChipShapeDelegate(getResources().getDisplayMetrics().density);
        setAllCaps(false);
        setGravity(Gravity.CENTER_VERTICAL);
        e();
    }

    /** Shows the chip shape as the background. */
    public void e() {
        setBackground(e);
        e.hasShape = true;
    }

    /** Sets the icon at the chip's start; null removes it. */
    public void n(Drawable icon) {
        chipIcon = icon;
        updateIcons();
    }

    /** Sets the close icon at the chip's end; null removes it. */
    public void p(Drawable icon) {
        closeIcon = icon;
        updateIcons();
    }

    private void updateIcons() {
        int size = Math.round(getTextSize() * 1.5f);
        for (Drawable d : new Drawable[] {chipIcon, closeIcon}) {
            if (d != null) {
                d.setBounds(0, 0, size, size);
            }
        }
        setCompoundDrawablesRelative(chipIcon, null, closeIcon, null);
    }
}
