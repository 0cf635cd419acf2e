/*
 * Android Drawable that fills the largest circle fitting its bounds with one colour and reports a
 * fixed intrinsic size, so layouts without explicit bounds get a square of that many pixels. Alpha
 * and colour filter changes go to the shared Paint, and each one asks for a redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A round avatar of one colour, size pixels across unless given other bounds. */
public class ColorAvatarDrawable extends Drawable {
    protected final Context context;
    /**
     * Anti-aliased so the circle's edge is smoothed.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public ColorAvatarDrawable(Context context, int color, int size) {
        this.context = context;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The smaller side sets the radius, so the circle always fits. For example, bounds of 40
        // by 30 give a radius of 15, centred at (20, 15) relative to the bounds.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // The new alpha only shows once the drawable is redrawn.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent even at full alpha, because the corners outside the circle are not painted.
        return PixelFormat.TRANSLUCENT;
    }
}
