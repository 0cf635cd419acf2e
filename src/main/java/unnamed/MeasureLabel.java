package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Objects;

/**
 * A label that displays a list of measurement values separated by " X ".
 */
public final class MeasureLabel {
  private final Paint paint;
  public final float padding;

  public int gravity;

  public final RectF textBounds = new RectF();
  public final RectF labelBounds = new RectF();

  public String text = "";
  private String separator = " X ";
  private float[] values = new float[0];

  public MeasureLabel(float padding, Paint paint) {
    this.padding = padding;
    this.paint = paint;
  }

  /**
   * Clears both bounds so isEmpty() is true and the next setValues sizes labelBounds from the new
   * text.
   */
  public final void reset() {
    values = new float[0];
    text = "";
    textBounds.setEmpty();
    labelBounds.setEmpty();
  }

  public final void transform(Matrix pixelToViewport) {
    // Map the text bounds into viewport coordinates and place the label there.
    RectF clone = new RectF(textBounds);
    // textBounds stays in pixel coordinates. Only labelBounds moves, keeping its own size.
    pixelToViewport.mapRect(clone, textBounds);
    if (gravity == 1 || gravity == 2) {
      // Keep the mapped left edge, centered vertically on the mapped bounds.
      labelBounds.offsetTo(clone.left, clone.centerY() - labelBounds.height() / 2);
    } else {
      // Keep the mapped top edge, centered horizontally on the mapped bounds.
      labelBounds.offsetTo(clone.centerX() - labelBounds.width() / 2, clone.top);
    }
  }

  public final boolean isEmpty() {
    return textBounds.isEmpty();
  }

  public final void layoutAt(float left, float top, float labelWidth, float labelHeight,
      float viewportBottom) {
    // Align the label such that it is centered below the given view rect.
    textBounds.offsetTo(left + labelWidth / 2 - textBounds.width() / 2, top + labelHeight + padding);
    // The label is shifted up to stay above viewportBottom. A bottom of 110 against 100 moves it
    // up by 10, which may overlap the rect above.
    if (textBounds.bottom > viewportBottom) {
      textBounds.offset(0, viewportBottom - textBounds.bottom);
    }
  }

  public final void setValues(DeviceUnits style, float viewportScale, float... lengths) {
    values = lengths;
    separator = " X ";
    // No values clears the label entirely.
    if (values.length == 0) {
      reset();
    } else {
      // Create a combined string for all the values, and measure its tight bounds.
      StringBuilder labelBuilder = new StringBuilder();
      for (int i = 0; i < values.length; i++) {
        labelBuilder.append(
          Formatter.format(style, values[i], viewportScale, true));
        if (i + 1 < values.length) {
          labelBuilder.append(separator);
        }
      }

      text = labelBuilder.toString();
      Rect fontBounds = new Rect();
      paint.getTextBounds(text, 0, text.length(), fontBounds);
      // Size is the tight text bounds plus padding on each side, with the left/top corner kept. A
      // 50x12 text with padding 4 gives 58x20.
      textBounds.set(textBounds.left, textBounds.top,
          textBounds.left + fontBounds.width() + (padding + padding),
          textBounds.top + fontBounds.height() + (padding + padding));

      // labelBounds takes its size only while empty, so it follows a new text size only after
      // reset.
      if (labelBounds.isEmpty()) {
        labelBounds.set(textBounds);
      }
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MeasureLabel)) {
      return false;
    }
    MeasureLabel label = (MeasureLabel) other;
    // Only paint and textBounds count; text, values and gravity are ignored, and hashCode uses the
    // same two fields.
    return paint.equals(label.paint) && textBounds.equals(label.textBounds);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(paint, textBounds);
  }
}
