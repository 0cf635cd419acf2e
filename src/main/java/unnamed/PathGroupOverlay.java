/*
 * Holds filled paths, outline paths and measurement labels in source coordinates and redraws them
 * in view coordinates. setEdges builds a uniform scale-and-translate matrix from the view width.
 * It writes transformed copies of the paths and outlines into two private lists and transforms
 * each label, all while holding a lock on the outline list; draw reads the same lists under that
 * lock. Nothing is drawn until setEdges has run with a non-zero size and both path lists set.
 * Identity comes from the first and second transforms, style and scale, not from the geometry.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

// Draws filled paths, their outlines and measurement labels, all scaled into the view.
public final class PathGroupOverlay implements Annotatable {
  // Maps source coordinates into view coordinates.
  private final Matrix matrix;

  public final float tolerance;

  public List<Path> outlines;

  public List<Path> paths;

  public List<MeasureLabel> labels;

  // Scaled copies of paths, drawn filled.
  private final List<Path> fillPathsScaled;

  // Scaled copies of outlines, drawn stroked; also guards both scaled lists.
  private final List<Path> strokePathsScaled;

  /**
   * Source size; its width is the divisor in setEdges, so it must be set before that method runs
   * with a non-zero size.
   */
  public FloatSize viewport;

  /**
   * first and second feed equals, hashCode and getPayload, and reset sets both back to null.
   */
  public Transform first;

  public Transform second;

  public DeviceUnits style;

  public float scale;

  private final Paint backgroundPaint;

  private final Paint borderPaint;

  public final Paint textPaint;

  private final Paint strokePaint;

  private final Paint fillPaint;

  /**
   * Highlight flag, set through setHighlighted and cleared by reset.
   */
  public boolean selected;

  /**
   * Drawn once when the class loads, so every instance reports the same layer value, but that
   * value differs from one process to the next.
   */
  private static final int typeId = RandomSource.random.nextInt();

  public PathGroupOverlay(float tolerance, Paint bgPaint, Paint borderPaint, Paint textPaint, Paint linePaint, Paint fillPaint) {
    matrix = new Matrix();
    fillPathsScaled = new ArrayList<>();
    strokePathsScaled = new ArrayList<>();
    scale = 1.0f;
    style = DeviceUnits.ANDROID;
    this.tolerance = tolerance;
    backgroundPaint = Preconditions.checkNotNull(bgPaint);
    this.borderPaint = Preconditions.checkNotNull(borderPaint);
    this.textPaint = Preconditions.checkNotNull(textPaint);
    strokePaint = Preconditions.checkNotNull(linePaint);
    this.fillPaint = Preconditions.checkNotNull(fillPaint);
  }

  @Override
  public final void setEdges(float maxX, float maxY, float offsetX, float offsetY) {
    // On this early return the scaled lists keep whatever the last successful call produced, so
    // draw keeps showing the old layout.
    if ((maxX == 0) || (maxY == 0) || (outlines == null) || (paths == null)) {
      return;
    }
    // Both axes use the width ratio, which keeps the aspect ratio; for example maxX 1080 over a
    // viewport width of 540 gives 2, so a source point (10, 20) lands at (20 + offsetX, 40 +
    // offsetY).
    float widthWeight = (maxX / (float) viewport.width);
    matrix.setScale(widthWeight, widthWeight);
    matrix.postTranslate(offsetX, offsetY);
    // Rebuilding under the same lock that draw takes keeps draw from seeing a list that is half
    // cleared or half refilled.
    synchronized (strokePathsScaled) {
      fillPathsScaled.clear();
      for (Path next : paths) {
        Path copy = new Path();
        next.transform(matrix, copy);
        fillPathsScaled.add(copy);
      }
      strokePathsScaled.clear();
      for (Path next : outlines) {
        Path copy = new Path();
        next.transform(matrix, copy);
        strokePathsScaled.add(copy);
      }
      // labels must be non-null whenever paths and outlines are set, because only those two lists
      // are checked above.
      for (MeasureLabel label : labels) {
        label.transform(matrix);
      }
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    // An empty outline list means no layout yet, or one cleared by reset, so the labels are
    // skipped as well.
    if (strokePathsScaled.isEmpty()) {
      return;
    } else  {
      synchronized (strokePathsScaled) {
        // Fills are drawn before strokes so that the outlines stay visible on top of the filled
        // areas.
        for (Path next : fillPathsScaled) {
          canvas.drawPath(next, fillPaint);
        }
        for (Path next : strokePathsScaled) {
          canvas.drawPath(next, strokePaint);
        }
        for (MeasureLabel label : labels) {
          if (label.isEmpty()) {
            continue;
          }
          RectF bounds = label.labelBounds;
          float radius = 4;
          // The border and then the background are drawn on the same rounded rect, so the
          // background paint covers the inside of the border paint.
          canvas.drawRoundRect(bounds, radius, radius,
              borderPaint);
          canvas.drawRoundRect(bounds, radius, radius,
              backgroundPaint);
          // Baseline is near the bottom of the rect.
          canvas.drawText(label.text,
              bounds.left + label.padding, bounds.bottom - label.padding,
              textPaint);
        }
      }
    }
  }

  @Override
  public final void setAlpha2(int alpha) {
    // Only the three label paints fade; the path fill and stroke paints keep their own alpha.
    backgroundPaint.setAlpha(alpha);
    borderPaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
  }

  @Override
  public final int getAlpha() {
    return backgroundPaint.getAlpha();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof PathGroupOverlay)) {
      return false;
    }
    PathGroupOverlay other = (PathGroupOverlay) object;
    // Paths and labels take no part in equality; scale is compared by bit pattern, so NaN equals
    // NaN while 0.0 and -0.0 differ.
    return ((ObjectUtils.equal(first, other.first)) && (ObjectUtils.equal(second,
        other.second))) && (style == other.style) && (Float.floatToIntBits(scale) == Float.floatToIntBits(other.scale));
  }
  
  @Override
  public final boolean contains(int x, int y) {
    return false;
  }

  @Override
  public final int hashCode() {
    // A cachedHashCode of 0 means not yet computed, so each transform's hash is computed once
    // through HashStrategies and stored back on it. The fields are then folded with the 1000003
    // multiply-xor pattern, over the same fields as equals.
    return (((((((first != null ? (first.cachedHashCode == 0 ? (first.cachedHashCode = HashStrategies.instance.strategyFor(first).hashCode(first)) : first.cachedHashCode) : 0) ^ 1000003) * 1000003) ^ (
        second != null ? (second.cachedHashCode == 0 ? (second.cachedHashCode = HashStrategies.instance.strategyFor(second).hashCode(second)) :
            second.cachedHashCode) : 0)) * 1000003) ^ style.hashCode()) * 1000003) ^ Float.floatToIntBits(scale);
  }
  
  @Override
  public final Rect getBounds() {
    return new Rect();
  }
  
  @Override
  public final float getScale() {
    return 0;
  }
  
  @Override
  public final int getLayer() {
    // All instances share one layer, from the static random value.
    return typeId;
  }
  
  @Override
  public final ItemKind getKind() {
    return ItemKind.INSPECT_INFO;
  }

  @Override
  public final CharSequence getLabel(Resources resources, int subIndex, int count) {
    // With no labels there is no prefix either.
    if ((labels == null) || labels.isEmpty()) {
      return "";
    }
    StringBuilder builder = new StringBuilder(resources.getString(R.string.measure_path_label_prefix));
    for (MeasureLabel label : labels) {
      // Gravity 0 adds nothing, 1 adds a width entry, 2 a height entry, 3 a distance entry, and
      // any other value uses the generic format.
      switch (label.gravity) {
        case 0:
          break;
        case 1:
          builder.append(resources.getString(R.string.measure_path_label_width,
              label.text));
          builder.append(", ");
          break;
        case 2:
          builder.append(resources.getString(R.string.measure_path_label_height,
              label.text));
          builder.append(", ");
          break;
        case 3:
          builder.append(resources.getString(R.string.measure_path_label_distance,
              label.text));
          builder.append(", ");
          break;
        default:
          builder.append(resources.getString(R.string.measure_path_label_other,
              label.text));
          builder.append(", ");
          break;
      }
    }
    // Each entry ends with a comma and space, the last one included.
    return builder.toString();
  }

  /**
   * labels is left as it is; because outlines and paths become null, setEdges returns early until
   * both are set again.
   */
  public final void reset() {
    selected = false;
    first = null;
    second = null;
    outlines = null;
    paths = null;
    strokePathsScaled.clear();
    fillPathsScaled.clear();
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
    return 1;
  }

  @Override
  public final Object getPayload() {
    return Pair.create(first, second);
  }
}
