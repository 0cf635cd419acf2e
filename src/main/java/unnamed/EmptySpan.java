/*
 * Replacement span that reserves zero width and draws nothing, so the covered text takes no space
 * and is not shown. getSize leaves the font metrics untouched.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

final class EmptySpan extends ReplacementSpan {
  public EmptySpan() {}

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fontMetricsInt) {
    return 0;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom, Paint paint) {
  }
}
