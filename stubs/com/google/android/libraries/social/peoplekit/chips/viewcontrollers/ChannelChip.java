// Stand-in for the people picker's channel chip: a Chip for one recipient whose fill and stroke
// colours come from colour resources.
package com.google.android.libraries.social.peoplekit.chips.viewcontrollers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

public class ChannelChip extends Chip {
    public ChannelChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the chip with the colour resource. */
    public void l(int colorRes) {
        e.setBackgroundTint(ColorStateList.valueOf(getContext().getColor(colorRes)));
    }

    /** Outlines the chip with the colour resource. */
    public void m(int colorRes) {
        e.setStrokeTint(ColorStateList.valueOf(getContext().getColor(colorRes)));
    }
}
