package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/** A chip's background: a pill with fill and stroke colours under a touch ripple. */
public final class ChipShapeDelegate extends RippleDrawable {
    private final GradientDrawable shape;
    private final int strokeWidth;
    /** Whether a chip shows this drawable as its background. */
    public boolean hasShape;

    public ChipShapeDelegate(float density) {
        this(new GradientDrawable(), density);
    }

    private ChipShapeDelegate(GradientDrawable shape, float density) {
        super(ColorStateList.valueOf(Color.LTGRAY), shape, null);
        this.shape = shape;
        this.strokeWidth = Math.round(density);
        // A radius past half the height rounds the ends fully.
        shape.setCornerRadius(1000 * density);
    }

    public void setBackgroundTint(ColorStateList tint) {
        shape.setColor(tint);
    }

    public void setStrokeTint(ColorStateList tint) {
        shape.setStroke(strokeWidth, tint);
    }

    /** Sets the space before the chip's icon, as the start padding of the chip showing this. */
    public void setStartSpacing(float spacing) {
        View chip = hostView();
        if (chip != null) {
            chip.setPaddingRelative(Math.round(spacing), chip.getPaddingTop(), chip.getPaddingEnd(), chip.getPaddingBottom());
        }
    }

    /** Sets the space after the chip's text or close icon, as the chip's end padding. */
    public void setEndSpacing(float spacing) {
        View chip = hostView();
        if (chip != null) {
            chip.setPaddingRelative(chip.getPaddingStart(), chip.getPaddingTop(), Math.round(spacing), chip.getPaddingBottom());
        }
    }

    // The view this drawable is the background of, or null when it is not shown.
    private View hostView() {
        Drawable.Callback callback = getCallback();
        return callback instanceof View ? (View) callback : null;
    }

    public void setRippleTint(ColorStateList tint) {
        if (tint != null) {
            setColor(tint);
        }
    }
}
