/*
 * Shows a transform's width and height as text in a rounded box placed by the source position.
 * setData stores the transform and source size and asks the MeasureLabel for its text and layout.
 * setEdges then maps that layout into the view with a uniform width-based scale and offset, and
 * draw paints border, background and text. setData must run before setEdges does any work, because
 * the view scale divides by the stored source width.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

// Draws a rounded label with the width and height of a transform.
public final class RoundRectLabel implements Annotatable {
  /**
   * textScale and style reach the drawn text only through setData; getLabel reads them live, so
   * changing them without calling setData again makes the two disagree.
   */
  public float textScale;
  
  public DeviceUnits style;
  
  private final Paint fillPaint;

  private final Paint borderPaint;

  private final Paint textPaint;

  private final Matrix matrix;

  private final MeasureLabel label;

  /**
   * Drawn once when the class loads, so all instances share one layer value.
   */
  private static final int typeId = RandomSource.random.nextInt();

  private Transform data;

  private FloatSize viewport;

  private boolean selected;

  public RoundRectLabel(float padding, Paint bgPaint, Paint borderPaint, Paint textPaint) {
    textScale = 1.0f;
    style = DeviceUnits.ANDROID;
    fillPaint = Preconditions.checkNotNull(bgPaint);
    this.borderPaint = Preconditions.checkNotNull(borderPaint);
    this.textPaint = Preconditions.checkNotNull(textPaint);
    matrix = new Matrix();
    label = new MeasureLabel(padding, textPaint);
  }

  @Override
  public final void setEdges(float maxX, float maxY, float offsetX, float offsetY) {
    // An empty label, as after clear, keeps setEdges from touching the source size, which is null
    // before the first setData.
    if ((maxX == 0) || (maxY == 0) || label.isEmpty()) {
      return;
    } else  {
      // The same scale for both axes, from the width ratio; for example a view width of 720 over a
      // source width of 360 gives 2.
      float widthWeight = (maxX / (float) viewport.width);
      matrix.setScale(widthWeight, widthWeight);
      matrix.postTranslate(offsetX, offsetY);
      label.transform(matrix);
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    if (label.isEmpty()) {
      return;
    } else {
      RectF bounds = label.labelBounds;
      float radius = 4;
      // The border is drawn first and the background over it, so the border shows only where the
      // background does not cover it.
      canvas.drawRoundRect(bounds, radius, radius, borderPaint);
      canvas.drawRoundRect(bounds, radius, radius, fillPaint);
      // Baseline is near the bottom of the rect.
      canvas.drawText(label.text, bounds.left + label.padding,
          bounds.bottom - label.padding, textPaint);
    }
  }

  @Override
  public final void setAlpha2(int alpha) {
    fillPaint.setAlpha(alpha);
    borderPaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
  }

  @Override
  public final int getAlpha() {
    return fillPaint.getAlpha();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof RoundRectLabel)) {
      return false;
    }
    RoundRectLabel other = (RoundRectLabel) object;
    // Compares the transform and the label, so two labels over equal data but laid out differently
    // are not equal.
    return ObjectUtils.equal(data, other.data) && ObjectUtils.equal(
        label, other.label);
  }

  @Override
  public final boolean contains(int x, int y) {
    // Hit testing uses the text bounds, while getBounds reports the larger box bounds.
    return label.textBounds.contains(x, y);
  }

  @Override
  public final int hashCode() {
    ProtoMessage2 message = data;
    // A null transform adds 0 before mixing; otherwise the cached hash is computed once and stored
    // on the transform.
    int i = 0;
    if (message != null) {
      i = message.cachedHashCode;
      if (i == 0) {
        i = HashStrategies.instance.strategyFor(message).hashCode(message);
        message.cachedHashCode = i;
      }
    }
    return ((i ^ 1000003) * 1000003) ^ label.hashCode();
  }

  @Override
  public final Rect getBounds() {
    Rect target = new Rect();
    label.labelBounds.roundOut(target);
    return target;
  }

  @Override
  public final float getScale() {
    RectF bounds = label.textBounds;
    return (bounds.width() * bounds.height());
  }

  @Override
  public final ItemKind getKind() {
    return ItemKind.INSPECT_INFO;
  }

  @Override
  public final CharSequence getLabel(Resources resources, int subIndex, int count) {
    if (data == null) {
      return "";
    } else {
      // Both sizes are formatted in the current style and text scale.
      return resources.getString(R.string.measure_size_label, Formatter2.formatLength(style,
          data.width, textScale, true), Formatter2.formatLength(style, data.height, textScale, true));
    }
  }

  /**
   * A null transform clears the label rather than storing null.
   */
  public final void setData(Transform data, FloatSize format) {
    if (data == null) {
      clear();
      return;
    }
    this.data = data;
    viewport = format;
    label.setValues(style, textScale, data.width, data.height);
    Size3 origin = data.origin != null ? data.origin : Size3.DEFAULT_INSTANCE;
    // A missing origin falls back to the default instance; the source height is passed along with
    // the position and size.
    label.layoutAt(origin.width, origin.height, data.width, data.height, format.height);
    selected = true;
  }

  /**
   * viewport is kept; after label.reset the empty label makes setEdges and draw return early.
   */
  public final void clear() {
    selected = false;
    data = null;
    label.reset();
  }

  @Override
  public final void setHighlighted(boolean value) {
    selected = value;
  }

  @Override
  public final boolean isHighlighted() {
    return selected;
  }

  @Override
  public final boolean isVisible() {
    return false;
  }

  @Override
  public final int getIndex() {
    return 2;
  }

  @Override
  public final int getLayer() {
    return typeId;
  }
  
  @Override
  public final Object getPayload() {
    return data;
  }
}
