package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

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

    public void setRippleTint(ColorStateList tint) {
        if (tint != null) {
            setColor(tint);
        }
    }
}
