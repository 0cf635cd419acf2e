/*
 * Draws a bitmap as a circle that fills the shorter side of its bounds, centered. The constructor
 * builds a shader matrix that maps the bitmap's central square onto a unit square centered on the
 * origin. draw then moves the canvas origin to the bounds' center and scales it so a circle of
 * radius 0.5 spans min(width, height).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public final class CircleBitmapDrawable extends BitmapDrawable {
    // Moves the unit-sized shader so that it is centered on the origin.
    private static final Matrix centerShift = new Matrix();

    private final Paint paint = new Paint();

    static {
        centerShift.postTranslate(-0.5f, -0.5f);
    }

    public CircleBitmapDrawable(Bitmap bitmap) {
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float f = 1.0f;
        // Centers the crop on the longer side. Example: for a 200x100 bitmap, x shifts by -50, the
        // scale is 1/100, and centerShift then puts the 100x100 middle square at -0.5 to 0.5.
        if (width > height) {
            matrix.postTranslate((height - width) / 2.0f, 0.0f);
            f = 1.0f / height;
        } else {
            if (width < height) {
                matrix.postTranslate(0.0f, (width - height) / 2.0f);
            }
            f = 1.0f / width;
        }
        matrix.postScale(f, f);
        matrix.postConcat(centerShift);
        // CLAMP only affects pixels outside the bitmap, and the drawn circle stays inside the
        // mapped square.
        bitmapShader.setLocalMatrix(matrix);
        this.paint.setShader(bitmapShader);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        // restore runs in finally, so the translate and scale never outlast this call, even if
        // drawing throws.
        canvas.save();
        try {
            Rect bounds = getBounds();
            canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
            float min = (float) Math.min(bounds.width(), bounds.height());
            canvas.scale(min, min);
            canvas.drawCircle(0.0f, 0.0f, 0.5f, this.paint);
        } finally {
            canvas.restore();
        }
    }
}
