/*
 * Draws a cached bitmap in which the foreground is masked by the background. The background is
 * drawn first, then the foreground is drawn with SRC_IN, so foreground colour survives only where
 * the background has alpha. The buffer is built in onBoundsChange and only read in draw. Draw
 * therefore relies on bounds of positive size having been set first. Alpha is applied at draw time
 * through fillPaint, and the intrinsic size comes from the background.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CompositeMaskDrawable extends Drawable {

    private final Bitmap foreground;
    private final Bitmap background;
    private final int intrinsicHeight;
    private final int intrinsicWidth;
    private final Paint fillPaint;
    private final Paint maskPaint;
    private Bitmap maskedBuffer;
    private Canvas bufferCanvas;

    public CompositeMaskDrawable(
            Resources resources, Bitmap foreground, Bitmap background) {
        this.foreground = foreground;
        this.background = background;
        this.fillPaint = new Paint();
        this.maskPaint = new Paint();
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (background != null) {
            // Scaled to the display density, so the reported size is in device pixels for these
            // resources.
            this.intrinsicWidth = background.getScaledWidth(resources.getDisplayMetrics());
            this.intrinsicHeight = background.getScaledHeight(resources.getDisplayMetrics());
        } else {
            // -1 is the Drawable convention for having no intrinsic size.
            this.intrinsicWidth = -1;
            this.intrinsicHeight = -1;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The buffer is drawn at canvas origin 0,0, not at the bounds' left and top. The drawing
        // is uncoloured except for the alpha held by fillPaint.
        canvas.drawBitmap(maskedBuffer, 0.0f, 0.0f, fillPaint);
    }

    @Override
    public final int getAlpha() {
        return fillPaint.getAlpha();
    }

    @Override
    protected final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // Empty or negative bounds keep the previous buffer, which may still be null.
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap currentBuffer = this.maskedBuffer;
        // The buffer is rebuilt only when the size changes, so moving the bounds without resizing
        // does no work.
        if (currentBuffer != null && currentBuffer.getWidth() == width && maskedBuffer.getHeight() == height) {
            return;
        }
        maskedBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(maskedBuffer);
        Bitmap fgBitmap = foreground;
        // With either bitmap missing, the new buffer stays fully transparent. Both bitmaps are
        // drawn unscaled at 0,0: with bounds of 200x100 and 50x50 bitmaps, only the top-left 50x50
        // area is filled.
        if (fgBitmap != null && background != null) {
            bufferCanvas.drawBitmap(background, 0, 0, null);
            bufferCanvas.drawBitmap(fgBitmap, 0, 0, maskPaint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getOpacity() {
        // UNKNOWN because the masked result's transparency depends on the bitmaps' content.
        return PixelFormat.UNKNOWN;
    }
}
