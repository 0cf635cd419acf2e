/*
 * Rectangle annotation tied to a Layer model. It draws its bounds with a stroke paint and then a
 * fill paint, hit-tests against those bounds, and reports the model's memoized hash as its layer.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Objects;

/**
 * An annotation that draws a rectangle for a layer.
 */
public final class RectAnnotation implements Annotatable {
  private final Layer model;
  private final Paint fillPaint;
  private final Paint strokePaint;
  private final Rect bounds;
  /**
   * Highlight flag; it starts true and changes only through setHighlighted.
   */
  private boolean enabled;

  public RectAnnotation(Layer model, Rect bounds, Paint fillPaint, Paint strokePaint) {
    this.model = Objects.requireNonNull(model);
    this.fillPaint = Objects.requireNonNull(fillPaint);
    this.bounds = bounds;
    this.strokePaint = Objects.requireNonNull(strokePaint);
    this.enabled = true;
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawRect(bounds, strokePaint);
    canvas.drawRect(bounds, fillPaint);
  }

  @Override
  public final void setAlpha2(int alpha) {
    strokePaint.setAlpha(alpha);
    fillPaint.setAlpha(alpha);
  }

  @Override
  public final int getAlpha() {
    // Only the fill alpha is read; setAlpha2 keeps both paints at the same value.
    return fillPaint.getAlpha();
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RectAnnotation)) {
      return false;
    }
    RectAnnotation overlay = (RectAnnotation) other;
    // Equality uses only the model and the bounds, not the paints or the highlight flag, which
    // matches hashCode.
    return ObjectUtils.equal(model, overlay.model)
      && ObjectUtils.equal(bounds, overlay.bounds);
  }

  @Override
  public final boolean contains(int x, int y) {
    return bounds.contains(x, y);
  }

  @Override
  public final int hashCode() {
    // The model's hash is computed once and cached on the message.
    ProtoMessage2 message = model;
    // A cached zero counts as not yet computed, so a model whose hash really is zero is rehashed
    // on every call.
    int modelHash = message.memoizedHashCode;
    if (modelHash == 0) {
      modelHash = HashStrategies.INSTANCE.schemaFor(message).hashOf(message);
      message.memoizedHashCode = modelHash;
    }
    int mixed = (modelHash ^ 0xf4243) * 1000003;
    // The Rect is stored and returned as passed in, not copied, so changing it while this is in a
    // hashed collection breaks lookups.
    return bounds.hashCode() ^ mixed;
  }

  @Override
  public final Rect getBounds() {
    return bounds;
  }

  @Override
  public final float getScale() {
    // Returns the area of the bounds; for example, a 30 by 40 rect gives 1200.
    return bounds.width() * bounds.height();
  }

  @Override
  public final int getLayer() {
    // Returns the same memoized model hash that hashCode uses, computing and storing it on first
    // use.
    ProtoMessage2 message = model;
    int modelHash = message.memoizedHashCode;
    if (modelHash != 0) {
      return modelHash;
    }
    return message.memoizedHashCode = HashStrategies.INSTANCE.schemaFor(message).hashOf(message);
  }

  @Override
  public final int getIndex() {
    return model.kind;
  }

  @Override
  public final ItemKind getKind() {
    return ItemKind.PROTOTYPE_HOTSPOT;
  }

  @Override
  public final Object getPayload() {
    return model;
  }

  @Override
  public final CharSequence getLabel(Resources resources, int page, int pageCount) {
    // page is zero-based, so page 0 of 3 fills the template with 1 and 3.
    return resources.getString(R.string.annotation_layer_text_template, page + 1, pageCount);
  }

  @Override
  public final void setEdges(float width, float length, float width2, float length2) {
    // NO-OP
  }

  @Override
  public final void setHighlighted(boolean active) {
    enabled = active;
  }

  @Override
  public final boolean isHighlighted() {
    return enabled;
  }

  @Override
  public final boolean isVisible() {
    return true;
  }
}
