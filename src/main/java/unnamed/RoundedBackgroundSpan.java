/*
 * Replaces a text range with the same text drawn over a filled rounded rectangle, with the given
 * padding added on each horizontal side. getSize reports the text width plus twice the padding and
 * copies the paint's font metrics, so the line height does not change. draw fills the rectangle
 * from the top of the line to padding below the baseline and draws the text shifted right by
 * padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A span that shows text with a rounded rectangle background.
 */
final class RoundedBackgroundSpan extends ReplacementSpan {
  private final Paint backgroundPaint = new Paint();
  private final float radius;
  private final float padding;

  public RoundedBackgroundSpan(int color, float radius, float padding) {
    super();
    backgroundPaint.setColor(color);
    backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    backgroundPaint.setStrokeWidth(0);
    this.radius = radius;
    this.padding = padding;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                   int bottom, Paint paint) {
    // The width is measured again here rather than taken from getSize, and the fractional part is
    // dropped below to match it.
    float width = paint.measureText(text.subSequence(start, end).toString());
    // For example, with x 10, measured width 40.7 and padding 4, the right edge is 4 + 4 + 10 + 40
    // = 58, which is x plus getSize's 40 + 8 = 48.
    canvas.drawRoundRect(x, top, padding + padding + (x + (int) width), y + padding, radius,
                         radius, backgroundPaint);
    canvas.drawText(text, start, end, x + padding, y, paint);
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fontMetricsInt) {
    Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();
    // The metrics argument may be null, in which case only the width is computed.
    if (fontMetricsInt != null) {
      fontMetricsInt.top = paintFontMetricsInt.top;
      fontMetricsInt.bottom = paintFontMetricsInt.bottom;
      fontMetricsInt.ascent = paintFontMetricsInt.ascent;
      fontMetricsInt.descent = paintFontMetricsInt.descent;
    }

    int size = (int) paint.measureText(text.subSequence(start, end).toString());
    // An empty range stays zero-wide instead of reserving a bare padded box.
    if (size > 0) {
      size += (int) (padding + padding);
    }
    return size;
  }
}
