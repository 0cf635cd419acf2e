/*
 * Builds the paints and shapes used to draw annotations from the context's resources, plus four
 * rotated copies of one corner icon. Most paints share a common setup from createPaint and differ
 * in style, colour and width; a few are copies of another paint with one property changed. The
 * icon is drawn into a bitmap once in the constructor, rotated in 90 degree steps, and served
 * through getIcon by rotation key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.SparseArray;

/**
 * Paints and corner icons used when rendering annotations.
 */
public final class AnnotationPaints implements IconProvider {
    public final Context context;
    public final Resources resources;
    /**
     * Four borders, one per corner index, each a rounded rectangle stroke with one square corner.
     */
    public ShapeDrawable[] cornerBorders;
    public Paint focusFillPaint;
    public Paint focusOutlinePaint;
    public Paint focusTitlePaint;
    public Paint hoverFillPaint;
    public Paint hoverOutlinePaint;
    public Paint pressedFillPaint;
    public Paint pressedTitlePaint;
    public Paint outlinePaint;
    public Paint selectedOutlinePaint;
    public Paint fillPaint;
    public Paint shadowPaint;
    public Paint shadowHoverPaint;
    public Paint dashShadowPaint;
    public Paint dashPaint;
    public Paint titlePaint;
    /**
     * Keyed by rotation; only 45, 135, 225 and 315 are filled.
     */
    private SparseArray<BitmapDrawable> rotatedIcons;

    public AnnotationPaints(final Context context) {
        this.context = context;
        resources = context.getResources();

        cornerBorders = new ShapeDrawable[4];
        final float radius = resources.getDimension(R.dimen.annotation_corner_radius);
        final float width = resources.getDimension(R.dimen.annotation_border_width);
        // Eight values, an x and y radius for each corner in RoundRectShape's order: top-left,
        // top-right, bottom-right, bottom-left.
        final float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        for (int i = 0; i < cornerBorders.length; i++) {
            final float[] r = new float[8];
            // Each border gets a fresh copy, so zeroing one corner does not affect the others.
            System.arraycopy(radii, 0, r, 0, 8);

            // Each border has one square corner.
            r[i * 2] = 0;
            r[i * 2 + 1] = 0;

            // Border i squares corner i, so border 0 has a square top-left corner and border 3 a
            // square bottom-left one. The null inset gives a plain outlined shape with no inner
            // hole.
            cornerBorders[i] = new ShapeDrawable(new RoundRectShape(r, null, null));
            final Paint paint = cornerBorders[i].getPaint();
            paint.setColor(ResourceUtils2.getColor(context, R.color.annotation_corner_border));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
        }

        titlePaint = createPaint(Paint.Style.FILL_AND_STROKE, R.color.annotation_title);
        titlePaint.setTextSize(resources.getDimension(R.dimen.annotation_title_text_size));
        titlePaint.setFakeBoldText(true);
        titlePaint.setStrokeWidth(0f);

        outlinePaint = createPaint(Paint.Style.STROKE, R.color.annotation_outline);
        outlinePaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_outline_width));
        selectedOutlinePaint = createPaint(Paint.Style.STROKE, R.color.annotation_selected_outline);
        selectedOutlinePaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_selected_outline_width));
        fillPaint = createPaint(Paint.Style.FILL, R.color.annotation_fill);
        hoverOutlinePaint = createPaint(Paint.Style.STROKE, R.color.annotation_hover_outline);
        hoverOutlinePaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_hover_outline_width));

        shadowPaint = createPaint(Paint.Style.STROKE, R.color.annotation_shadow);
        // A blur radius of 16 with zero offset gives an even white halo around the stroke.
        shadowPaint.setShadowLayer(16f, 0f, 0f, Color.WHITE);
        shadowPaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_shadow_width));
        // Copies shadowPaint, keeping its shadow layer and width; only the colour differs.
        shadowHoverPaint = new Paint(shadowPaint);
        shadowHoverPaint.setColor(ResourceUtils2.getColor(context, R.color.annotation_shadow_hover));

        focusOutlinePaint = createPaint(Paint.Style.STROKE, R.color.annotation_focus_outline);
        focusOutlinePaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_hover_outline_width));
        focusFillPaint = createPaint(Paint.Style.FILL, R.color.annotation_focus_fill);
        focusTitlePaint = createPaint(Paint.Style.FILL_AND_STROKE, R.color.annotation_focus_title);
        focusTitlePaint.setTextSize(resources.getDimension(R.dimen.annotation_highlight_title_text_size));
        focusTitlePaint.setStrokeWidth(0f);

        hoverFillPaint = createPaint(Paint.Style.STROKE, R.color.annotation_hover_fill);
        hoverOutlinePaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_hover_outline_width));
        pressedFillPaint = createPaint(Paint.Style.FILL, R.color.annotation_pressed_fill);
        pressedTitlePaint = createPaint(Paint.Style.FILL_AND_STROKE, R.color.annotation_pressed_title);
        pressedTitlePaint.setTextSize(resources.getDimension(R.dimen.annotation_highlight_title_text_size));
        pressedTitlePaint.setStrokeWidth(0f);

        dashShadowPaint = createPaint(Paint.Style.STROKE, R.color.annotation_dash_shadow);
        dashShadowPaint.setShadowLayer(16f, 0f, 0f, Color.WHITE);
        dashShadowPaint.setStrokeWidth(resources.getDimension(R.dimen.annotation_dash_width));
        dashPaint = new Paint(dashShadowPaint);
        // Dashes run 10 on and 20 off from phase 0, and the copy keeps the dash shadow's width,
        // colour and glow.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        rotatedIcons = new SparseArray<BitmapDrawable>(4);

        final Context ctx = this.context;
        final Resources res = ctx.getResources();
        final float iconSize = res.getDimension(R.dimen.annotation_icon_size);
        // The icon bitmap is twice the icon size plus one stroke width, rounded up, so the stroke
        // at the edges stays inside. For example, an iconSize of 12 and a width of 2 give a size
        // of 24, a radius of 1 and a 26 pixel bitmap.
        final float size = iconSize * 2;
        final float iconWidth = res.getDimension(R.dimen.annotation_border_width);
        final float iconRadius = iconWidth / 2;
        final int px = (int) Math.ceil(size + iconWidth);
        final Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Path path = new Path();
        // The fill paint and the stroke paint draw the same path, giving the shape a coloured
        // interior and an outline of the border width.
        final Paint fillP = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillP.setColor(ResourceUtils2.getColor(ctx, R.color.annotation_icon_fill));
        fillP.setStyle(Paint.Style.FILL_AND_STROKE);
        fillP.setStrokeCap(Paint.Cap.ROUND);
        fillP.setStrokeJoin(Paint.Join.ROUND);
        fillP.setStrokeWidth(0);
        final Paint strokeP = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeP.setColor(ResourceUtils2.getColor(ctx, R.color.annotation_icon_stroke));
        strokeP.setStyle(Paint.Style.STROKE);
        strokeP.setStrokeCap(Paint.Cap.ROUND);
        strokeP.setStrokeJoin(Paint.Join.ROUND);
        strokeP.setStrokeWidth(iconWidth);
        // Up the left edge to the square top-left corner, then along the top edge.
        path.moveTo(iconRadius, iconSize);
        path.lineTo(iconRadius, iconRadius);
        path.lineTo(iconSize, iconRadius);
        // Round off the remaining three quarters of the shape.
        path.arcTo(new RectF(iconRadius, iconRadius, size, size), 270, 270);
        canvas.drawPath(path, fillP);
        canvas.drawPath(path, strokeP);

        final BitmapDrawable d = new BitmapDrawable(res, bitmap);
        final Matrix matrix = new Matrix();
        // The same 90 degree turn about the centre is applied to each result in turn, giving
        // copies with the square corner at top-right, bottom-right and bottom-left.
        matrix.preRotate(90, d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f);
        final BitmapDrawable dRot90 = rotateDrawable(resources, d, matrix);
        final BitmapDrawable dRot180 = rotateDrawable(resources, dRot90, matrix);
        final BitmapDrawable dRot270 = rotateDrawable(resources, dRot180, matrix);
        // The keys map 315 to the original square top-left icon, 225 to top-right, 135 to
        // bottom-right and 45 to bottom-left.
        rotatedIcons.put(315, d);
        rotatedIcons.put(45, dRot270);
        rotatedIcons.put(135, dRot180);
        rotatedIcons.put(225, dRot90);
    }

    /**
     * Common base for the named paints: antialiased, with square caps and round joins, and a
     * colour read from the given resource id through ResourceUtils2.
     */
    private final Paint createPaint(final Paint.Style style, final int color) {
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(style);
        p.setStrokeCap(Paint.Cap.SQUARE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(ResourceUtils2.getColor(context, color));
        return p;
    }

    @Override
    public final BitmapDrawable getIcon(int rotation) {
        // SparseArray.get returns null for any rotation key that was not stored.
        return rotatedIcons.get(rotation);
    }

    private static BitmapDrawable rotateDrawable(Resources resources, BitmapDrawable drawable, final Matrix matrix) {
        final Bitmap original = drawable.getBitmap();
        // Rotates the whole bitmap through the matrix without filtering.
        final Bitmap bitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
        // Each rotated copy keeps the density of its source, and BitmapDrawable scales
        // its intrinsic size from that density.
        bitmap.setDensity(original.getDensity());

        return new BitmapDrawable(resources, bitmap);
    }
}
