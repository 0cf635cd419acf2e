/*
 * Draws a rectangular selection with eight round handles over content placed by a matrix, and
 * records each handle's touch rectangle. The selection is kept relative to the drawable's size in
 * selection; updateBoundsFromModel scales it by the bounds and by the matrix's scale and
 * translation into screen-space visibleBounds. applyMatrix has to run first so matrixValues holds
 * the current transform; it also recomputes clipBounds and clips the selection to it. draw renders
 * in identity space and rewrites the handles array on each non-empty draw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Random;

public final class CropHandleDrawable extends Drawable {
    public static final int SEED = new Random().nextInt();
    /**
     * Read as x = right, y = top, width = left, height = bottom, each multiplied by the scaled
     * drawable size, not as insets.
     */
    public Insets selection;
    public int handleState;
    private final Paint fillPaint;
    private final Paint strokePaint;
    public final Path path;
    public final RectF visibleBounds;
    public RectF clipBounds;
    /**
     * Half the touch size: each touch rectangle is a crop_handle_touch_size square centred on its
     * handle, and three times this value is the side length at which side handles reach full size.
     */
    private final float halfStroke;
    /**
     * Touch rectangles filled by draw: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, 4
     * left, 5 right, 6 top, 7 bottom.
     */
    public final RectF[] handles;
    /**
     * Copy of visibleBounds taken by snapshotBounds.
     */
    public final RectF tempBounds;
    private final float outerRadius;
    private final float innerRadius;
    /**
     * Values in Matrix.getValues order; only index 0 (scale x), 2 (translate x), 4 (scale y) and 5
     * (translate y) are read, so skew and perspective are ignored.
     */
    public final float[] matrixValues;
    public float offsetX;
    public float offsetY;
    public final float ringWidth;

    public CropHandleDrawable(Context context){
        Resources resources = context.getResources();
        Path path = new Path();
        this.path = path;
        Paint stroke = new Paint();
        stroke.setAntiAlias(true);
        stroke.setDither(true);
        stroke.setColor(ResourceUtils2.getColor(context, R.color.annotation_outline));
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeJoin(Paint.Join.ROUND);
        stroke.setStrokeCap(Paint.Cap.ROUND);
        stroke.setStrokeWidth((float)resources.getDimension(R.dimen.crop_handle_stroke_width));
        this.strokePaint = stroke;
        Paint fill = new Paint();
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.FILL_AND_STROKE);
        fill.setColor(ResourceUtils2.getColor(context, R.color.crop_handle_fill));
        this.fillPaint = fill;
        RectF visible = new RectF();
        this.visibleBounds = visible;
        RectF temp = new RectF();
        this.tempBounds = temp;
        this.ringWidth = (float)resources.getDimensionPixelSize(R.dimen.crop_handle_ring_width);
        this.innerRadius = (float)resources.getDimensionPixelSize(R.dimen.crop_handle_inner_radius);
        this.outerRadius = (float)resources.getDimensionPixelSize(R.dimen.crop_handle_outer_radius);
        this.halfStroke = (float)resources.getDimensionPixelSize(R.dimen.crop_handle_touch_size) / 2.0F;
        float[] values = new float[9];
        this.matrixValues = values;
        RectF clip = new RectF();
        this.clipBounds = clip;
        // All eight rectangles are allocated once here and mutated in place by draw.
        this.handles = new RectF[8];
        int i=0;
        while(i<handles.length){
            this.handles[i] = new RectF();
            i++;
        }

    }

    /**
     * The stroked inner circle is drawn first and the filled outer circle over it; a scale of 0
     * collapses both radii to zero.
     */
    private final void drawHandle(Canvas canvas, float x, float y, float scale) {
        Paint paint = this.strokePaint;
        float radius = this.innerRadius;
        canvas.drawCircle(x, y, radius * scale, paint);
        paint = this.fillPaint;
        radius = this.outerRadius;
        canvas.drawCircle(x, y, scale * radius, paint);
    }

    /**
     * With halfStroke 24, the point (100, 50) gives the rectangle (76, 26, 124, 74).
     */
    private final void setHandleRect(RectF rect, float x, float y) {
        float half = this.halfStroke;
        rect.set(x - half, y - half, x + half, y + half);
    }

    /**
     * Limits a value to [0, 1]: 1.3 gives 1.0 and -0.2 gives 0.0.
     */
    public static float clamp01(float value) {
        return Math.min(Math.max(value, 0.0F), 1.0F);
    }

    /**
     * A null matrix counts as identity. With bounds 200 × 100, scale 2 and translation (10, 20),
     * clipBounds becomes (10, 20, 410, 220); the bounds' own left and top are not added.
     */
    public final void applyMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = IdentityMatrix.getInstance();
        }

        matrix.getValues(this.matrixValues);
        Rect bounds = this.getBounds();
        int width = bounds.width();
        float scaleX = this.matrixValues[0];
        int height = bounds.height();
        float[] values = this.matrixValues;
        float scaleY = values[4];
        this.clipBounds = new RectF(values[2], values[5], (float)width * scaleX + values[2], (float)height * scaleY + values[5]);
        this.clipVisibleBounds();
    }

    final void snapshotBounds() {
        this.tempBounds.set(this.visibleBounds);
    }

    /**
     * Computes left = x × width × scaleX + translateX, and likewise for the other edges. With
     * bounds 200 × 100, scale 2, translation (10, 20) and selection x 0.25, y 0.5, width 0.5,
     * height 0.25, the result is (110, 120, 310, 170). A null selection empties visibleBounds, so
     * draw strokes the path instead.
     */
    public final void updateBoundsFromModel() {
       if (selection == null)
       {
            this.visibleBounds.setEmpty();
       }
       else{
           Rect bounds = this.getBounds();
           float scaledWidth = (float) bounds.width() * this.matrixValues[0];
           int height = bounds.height();
           float[] values = this.matrixValues;
           float scaledHeight = (float) height * values[4];
           RectF target = this.visibleBounds;
           Insets selection = this.selection;
           float left = selection.right; // x, as TeardropCallout reads it
           float translateX = values[2];
           float top = selection.top;
           float translateY = values[5];
           target.set(left * scaledWidth + translateX, top * scaledHeight + translateY,
                   (left + selection.left) * scaledWidth + translateX, (top + selection.bottom) * scaledHeight + translateY);
       }
    }

    public final void clipVisibleBounds() {
        // RectF.intersect shrinks visibleBounds in place to the overlap and returns true. When the
        // selection lies wholly outside clipBounds it returns false and leaves the rectangle
        // unchanged, so it is rebuilt from the model instead. An empty selection is left alone.
        if (!this.visibleBounds.isEmpty() && !this.visibleBounds.intersect(this.clipBounds)) {
            this.updateBoundsFromModel();
        }
    }

    public final void draw(Canvas canvas) {
        if(this.isVisible()) {
            int count = canvas.save();
            // visibleBounds is already in screen coordinates, so the canvas matrix is replaced
            // with identity; restoreToCount undoes this afterwards.
            canvas.setMatrix(IdentityMatrix.getInstance());
            if (!this.visibleBounds.isEmpty()) {
                canvas.drawRect(this.visibleBounds, this.strokePaint);
                // With halfStroke 24 the threshold is 72. A height of 90 gives (90 − 72) / 72 =
                // 0.25, doubled to 0.5. A height of 108 or more gives full size, and 72 or less
                // gives zero.
                float minSize = this.halfStroke * 3.0F;
                // Side handles shrink when the selection gets too small to fit them.
                float verticalScale = Math.max(0.0F, (this.visibleBounds.height() - minSize) / minSize);
                verticalScale = Math.min(1.0F, verticalScale + verticalScale);
                float horizontalScale = Math.max(0.0F, (this.visibleBounds.width() - minSize) / minSize);
                horizontalScale = Math.min(1.0F, horizontalScale + horizontalScale);
                // Each handle is drawn and its touch rectangle recorded at the same point, and
                // corner handles always use scale 1.
                this.drawHandle(canvas, this.visibleBounds.left, this.visibleBounds.top, 1.0F);
                this.setHandleRect(this.handles[0], this.visibleBounds.left, this.visibleBounds.top);
                this.drawHandle(canvas, this.visibleBounds.centerX(), this.visibleBounds.top, horizontalScale);
                this.setHandleRect(this.handles[6], this.visibleBounds.centerX(), this.visibleBounds.top);
                this.drawHandle(canvas, this.visibleBounds.right, this.visibleBounds.top, 1.0F);
                this.setHandleRect(this.handles[1], this.visibleBounds.right, this.visibleBounds.top);
                this.drawHandle(canvas, this.visibleBounds.right, this.visibleBounds.centerY(), verticalScale);
                this.setHandleRect(this.handles[5], this.visibleBounds.right, this.visibleBounds.centerY());
                this.drawHandle(canvas, this.visibleBounds.right, this.visibleBounds.bottom, 1.0F);
                this.setHandleRect(this.handles[3], this.visibleBounds.right, this.visibleBounds.bottom);
                this.drawHandle(canvas, this.visibleBounds.centerX(), this.visibleBounds.bottom, horizontalScale);
                this.setHandleRect(this.handles[7], this.visibleBounds.centerX(), this.visibleBounds.bottom);
                this.drawHandle(canvas, this.visibleBounds.left, this.visibleBounds.bottom, 1.0F);
                this.setHandleRect(this.handles[2], this.visibleBounds.left, this.visibleBounds.bottom);
                this.drawHandle(canvas, this.visibleBounds.left, this.visibleBounds.centerY(), verticalScale);
                this.setHandleRect(this.handles[4], this.visibleBounds.left, this.visibleBounds.centerY());
            } else {
                // Here the handles keep the rectangles from the last non-empty draw.
                canvas.drawPath(this.path, this.strokePaint);
            }
            canvas.restoreToCount(count);

        }
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    /**
     * Both paints take the alpha, so the outline and the handle fill fade together.
     */
    public final void setAlpha(int alpha) {
        this.strokePaint.setAlpha(alpha);
        this.fillPaint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter filter) {
        this.strokePaint.setColorFilter(filter);
        this.fillPaint.setColorFilter(filter);
    }
}
