/*
 * Takes a group's transform rectangle in source coordinates and draws it as a plain rect in view
 * coordinates. The constructor builds the source rect and lays it out once for the given
 * destination size. Later setEdges calls remap it with a uniform scale from the view width plus an
 * offset. One of three paints is chosen through setPaintStyle. Equality, hash, hit testing and
 * area all follow the current mapped bounds.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

// Draws the rectangle of a group's transform, scaled into the view.
public final class RectOverlay implements Annotatable {
  public final Group source;

  public final float scale;

  public final FloatSize viewport;

  private final Paint defaultPaint;

  /**
   * The default paint's alpha when the overlay was built, used as a ceiling in setAlpha2.
   */
  private final int baseAlpha;

  private final Paint highlightPaint;

  private final Paint dimPaint;

  private final Matrix matrix;

  private final RectF bounds;

  private final RectF sourceRect;

  private boolean selected;

  private Paint currentPaint;

  public RectOverlay(Group source, FloatSize actualSize, FloatSize dstSize, float scale,
      Paint defaultPaint, Paint highlightPaint, Paint dimPaint) {
    this.source = Preconditions.checkNotNull(source);
    // A missing transform or origin falls back to the default instances, so the rect is always
    // built.
    Transform transf = this.source.origin != null ? this.source.origin : Transform.DEFAULT_INSTANCE;
    Size3 origin = transf.origin != null ? transf.origin : Size3.DEFAULT_INSTANCE;
    // The origin's width and height are read as x and y; for example, origin (10, 20) with a 30 by
    // 40 transform gives the rect (10, 20, 40, 60).
    sourceRect = new RectF(origin.width, origin.height, origin.width + transf.width, origin.height +
        transf.height);
    viewport = actualSize;
    // A zero or negative scale is stored as 1.
    this.scale = scale > 0 ? scale : 1.0f;
    this.defaultPaint = Preconditions.checkNotNull(defaultPaint);
    baseAlpha = defaultPaint.getAlpha();
    this.highlightPaint = highlightPaint;
    this.dimPaint = dimPaint;
    bounds = new RectF();
    matrix = new Matrix();
    selected = true;
    // Style 3 falls through to the default paint in setPaintStyle.
    setPaintStyle(3);
    // Zero offsets, so the bounds are valid right after construction with no extra setEdges call.
    setEdges(dstSize.width, dstSize.height, 0, 0);
  }

  @Override
  public final void setEdges(float maxX, float maxY, float offsetX, float offsetY) {
    if ((maxX == 0) || (maxY == 0)) {
      // An empty rect means contains never hits and draw paints nothing visible.
      bounds.setEmpty();
    } else {
      // Scales uniformly by the width ratio.
      float widthWeight = (maxX / (float) viewport.width);
      matrix.setScale(widthWeight, widthWeight);
      matrix.postTranslate(offsetX, offsetY);
      // With the width ratio at 2 and offset (5, 0), the source rect (10, 20, 40, 60) maps to (25,
      // 40, 85, 120).
      matrix.mapRect(bounds, sourceRect);
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawRect(bounds, currentPaint);
  }

  @Override
  public final void setAlpha2(int alpha) {
    // When the current paint is the default paint, the next line overwrites this, so its alpha is
    // capped at baseAlpha; for example alpha 255 with baseAlpha 128 leaves 128.
    currentPaint.setAlpha(alpha);
    // The default paint never goes above its original alpha.
    defaultPaint.setAlpha(Math.min(alpha, baseAlpha));
  }

  @Override
  public final int getAlpha() {
    return currentPaint.getAlpha();
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof RectOverlay)) {
      return false;
    }
    RectOverlay other = (RectOverlay) object;
    // bounds take part, so equality and the hash change after every setEdges call that moves the
    // rect.
    return ObjectUtils.equal(source, other.source) && ObjectUtils.equal(bounds,
        other.bounds);
  }

  @Override
  public final boolean contains(int x, int y) {
    return bounds.contains(x, y);
  }

  @Override
  public final int hashCode() {
    ProtoMessage2 message = source;
    // The hash is cached on the group the same way as in getLayer, with 0 meaning not yet
    // computed.
    int i = message.cachedHashCode;
    if (i == 0) {
      i = HashStrategies.instance.strategyFor(message).hashCode(message);
      message.cachedHashCode = i;
    }
    return ((i ^ 1000003) * 1000003) ^ bounds.hashCode();
  }

  @Override
  public final Rect getBounds() {
    Rect target = new Rect();
    // roundOut rounds outward, so the integer rect always encloses the float bounds.
    bounds.roundOut(target);
    return target;
  }

  @Override
  public final float getScale() {
    // Reports the mapped area, which is 0 while the bounds are empty.
    return (bounds.width() * bounds.height());
  }

  @Override
  public final int getLayer() {
    // Rects from groups with equal hashes share a layer.
    ProtoMessage2 source = this.source;
    int hash = source.cachedHashCode;
    if (hash == 0) {
      hash = HashStrategies.instance.strategyFor(source).hashCode(source);
      source.cachedHashCode = hash;
    }
    return hash;
  }
  
  @Override
  public final ItemKind getKind() {
    return ItemKind.INSPECT_INFO;
  }
  
  @Override
  public final CharSequence getLabel(Resources resources, int subIndex, int count) {
    // subIndex is 0-based, so it is shown plus one against the total count.
    return resources.getString(R.string.measure_rect_label,
        subIndex + 1, count);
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
    return true;
  }

  @Override
  public final int getIndex() {
    return 0;
  }

  @Override
  public final Object getPayload() {
    return source;
  }

  public final void setPaintStyle(int style) {
    Paint color;
    // Style 1 selects the highlight paint, 2 the dim paint, and any other value the default paint.
    switch (style - 1) {
      case 0:
        color = highlightPaint;
        break;
      case 1:
        color = dimPaint;
        break;
      default:
        color = defaultPaint;
        break;
    }
    currentPaint = color;
  }
}
